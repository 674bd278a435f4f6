/*
 * Shows the property record for a scanned QR string. onCreate reads the "qrString" extra, draws
 * its QR bitmap on a worker thread and calls fetchData. fetchData switches between a shimmer
 * placeholder, the details scroll view and an empty-state layout, then fills the views from the
 * response. onResume also calls fetchData whenever qrData is non-blank, so a first launch sends
 * two requests. The stored response feeds the PDF report and the document buttons, and tapping any
 * image opens an animated full-screen preview.
 */
package com.selvitec.buxarCustomer.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.api.ApiClient;
import com.selvitec.buxarCustomer.api.DataSource;
import com.selvitec.buxarCustomer.modal.PropertyDetailsModal;
import com.selvitec.buxarCustomer.utils.PermissionManager;
import com.selvitec.buxarCustomer.utils.QrManager;
import com.selvitec.buxarCustomer.utils.Utility;

import java.io.File;

public class DetailsActivity extends AppCompatActivity {


    /**
     * The QR view shows a bitmap built on the device from qrData, while the four side views show
     * images loaded by URL and are hidden when the response has no URL for that side.
     */
    ImageView backImageview, qrCodeImageView, eastImageView, westImageView, northImageView, southImageView;

    TextView titleTextView, pidTextView, usernameTextView, phoneTextView, addressTextView, ownershipTypeTextView, wardNumberTextView, typeOfRoadTextView, typeOfPropertyTextView, propertyUsageType;

    ShimmerFrameLayout shimmerLayout;

    ScrollView scrollView;

    LinearLayout emptyLayout;
    TextView messageTextView;
    Button emptyLayoutButton;

    /**
     * downloadReport is disabled whenever a fetch is pending or has failed, so the report is only
     * built after a successful response has set propertyModal.
     */
    Button downloadReport, challanBtn, demandBtn, receiptBtn, paymentBtn;

    /**
     * The scanned value, used as the request key and shown in pidTextView; it becomes null if the
     * intent lacks the extra, which is why onResume checks for null.
     */
    String qrData = "";
    /**
     * Set only when a response carries a non-null close URL, so a later response without one keeps
     * the previous value; it is passed to the payment WebView.
     */
    String closeURL = "";
    /**
     * Null until the first successful fetch; each later success replaces it, and failures leave
     * the last value in place.
     */
    PropertyDetailsModal.Data propertyModal = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        backImageview=findViewById(R.id.backImageView);
        downloadReport=findViewById(R.id.downloadReport);
        qrCodeImageView=findViewById(R.id.qrCodeImageView);
        eastImageView=findViewById(R.id.eastImageView);
        westImageView=findViewById(R.id.westImageView);
        northImageView=findViewById(R.id.northImageView);
        southImageView=findViewById(R.id.southImageView);

        titleTextView=findViewById(R.id.titleTextView);
        pidTextView=findViewById(R.id.pidTextView);
        usernameTextView=findViewById(R.id.username);
        phoneTextView=findViewById(R.id.phone);
        addressTextView=findViewById(R.id.address);
        ownershipTypeTextView=findViewById(R.id.ownershipType);
        wardNumberTextView=findViewById(R.id.wardNumber);
        typeOfRoadTextView=findViewById(R.id.typeOfRoad);
        typeOfPropertyTextView=findViewById(R.id.typeOfProperty);
        propertyUsageType=findViewById(R.id.propertyUsageType);
        messageTextView=findViewById(R.id.messageTextView);
        emptyLayoutButton=findViewById(R.id.emptyLayoutButton);

        receiptBtn=findViewById(R.id.receiptBtn);
        paymentBtn=findViewById(R.id.paymentBtn);
        challanBtn=findViewById(R.id.challanBtn);
        demandBtn=findViewById(R.id.demandBtn);

        // Both the empty-state button and the back arrow simply finish the activity.
        emptyLayoutButton.setOnClickListener((view)->{finish();});

        backImageview.setOnClickListener((view)->{finish();});

        scrollView=findViewById(R.id.scrollView);
        emptyLayout=findViewById(R.id.emptyLayout);
        shimmerLayout=findViewById(R.id.shimmerLayout);

        // Report flow: with storage permission the PDF is built now; without it, permission is
        // requested and the same steps run again in onRequestPermissionsResult once it is granted.
        downloadReport.setOnClickListener((view)->{
            if (PermissionManager.checkStoragePermission()) {
                Utility.addEvents("Details Activity","Download report button clicked with storage permission");
                Toast toast = Toast.makeText(ApplicationClass.getContext(), "Downloading...", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                // PDF creation runs on a new thread so it does not block the UI; its callback is
                // wrapped in runOnUiThread because opening the file and showing toasts must happen
                // on the main thread.
                new Thread(() -> {
                    Utility.createPdfDocument(propertyModal, (File file) -> {
                        // Back to the main thread to open the file
                        runOnUiThread(()-> {
                            // If no file was written, the event is logged and the user gets no
                            // completion toast, only the earlier "Downloading..." one.
                            if (!file.exists()) {
                                Utility.addEvents("Details Activity","Downloaded report pdf not exists");
                                return;
                            }

                            Utility.addEvents("Details Activity","opening downloaded report pdf");
                            openPdfFile(file);

                            Toast toastSecond = Toast.makeText(ApplicationClass.getContext(), "Download Completed", Toast.LENGTH_SHORT);
                            toastSecond.setGravity(Gravity.CENTER, 0, 0);
                            toastSecond.show();
                        });
                    });
                }).start();

            } else {
                Utility.addEvents("Details Activity","Download report button clicked and requesting storage permission");
                PermissionManager.requestStoragePermission(this);
            }
        });



        // Both a missing intent and a blank QR string lead to the empty-state layout without any
        // network call, each with its own message.
        if(getIntent()!=null) {
            qrData = getIntent().getStringExtra("qrString");
            // trim() makes a whitespace-only string count as empty, matching the check in
            // onResume.
            if (qrData == null || qrData.trim().isEmpty()) {
                shimmerLayout.stopShimmer();
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                messageTextView.setText("This QR code seems empty or invalid. Please scan a valid one.");
            } else{

                // The QR bitmap is built off the main thread and posted back; the tap-to-enlarge
                // listener is attached only after the bitmap is set, so the preview never copies
                // an empty drawable.
                new Thread(() -> {
                    Bitmap qrCodeBitmap = new QrManager().generateQRCode(qrData);
                    runOnUiThread(()->{
                        pidTextView.setText(qrData);
                        qrCodeImageView.setImageBitmap(qrCodeBitmap);

                        qrCodeImageView.setOnClickListener((view)->{
                            showFullImage(qrCodeImageView);
                        });
                    });

                }).start();

                // The request starts at once, in parallel with QR generation, so either may finish
                // first.
                fetchData();
            }
        } else {
            shimmerLayout.stopShimmer();
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
            messageTextView.setText("Required data is missing. Please try again or contact support if the issue persists.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches each time the activity returns to the foreground, such as after closing a
        // WebView, so payment or document state shown here is refreshed.
        if (qrData != null && !qrData.trim().isEmpty()) {
            fetchData();
        } else {
            shimmerLayout.stopShimmer();
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
            messageTextView.setText("This QR code seems empty or invalid. Please scan a valid one.");
        }
    }

    /**
     * Resets the screen to the loading state and asks ApiClient for the details of qrData; the
     * callbacks below update views directly and decide between the details view and the empty
     * state.
     */
    public void fetchData(){
        scrollView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        downloadReport.setEnabled(false);

        ApiClient.getClient().getPropertyDetails(qrData, new DataSource.GetPropertyDetailsCallback() {
            @Override
            public void onSuccess(PropertyDetailsModal.Data modal) {
                // Stored before any rendering so the report button, enabled just below, always
                // works from this response.
                propertyModal=modal;

                scrollView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

                downloadReport.setEnabled(true);

                // Each text field falls back to the R.string.loading text when its value is null,
                // so a stale value from an earlier response is never left showing.
                if(modal.getOwnerName()!=null)
                    usernameTextView.setText(modal.getOwnerName());
                else
                    usernameTextView.setText(getResources().getString(R.string.loading));

                if(modal.getMobileno()!=null)
                    phoneTextView.setText(modal.getMobileno());
                else
                    phoneTextView.setText(getResources().getString(R.string.loading));

                if(modal.getAddress()!=null)
                    addressTextView.setText(modal.getAddress());
                else
                    addressTextView.setText(getResources().getString(R.string.loading));

                if(modal.getOwnerShipType()!=null)
                    ownershipTypeTextView.setText(modal.getOwnerShipType());
                else
                    ownershipTypeTextView.setText(getResources().getString(R.string.loading));

                if(modal.getWardNo()!=null)
                    wardNumberTextView.setText(modal.getWardNo());
                else
                    wardNumberTextView.setText(getResources().getString(R.string.loading));

                if(modal.getTypeOfRoad()!=null)
                    typeOfRoadTextView.setText(modal.getTypeOfRoad());
                else
                    typeOfRoadTextView.setText(getResources().getString(R.string.loading));

                if(modal.getPropertyType()!=null)
                    typeOfPropertyTextView.setText(modal.getPropertyType());
                else
                    typeOfPropertyTextView.setText(getResources().getString(R.string.loading));


                if(modal.getTypeOfUse()!=null)
                    propertyUsageType.setText(modal.getTypeOfUse());
                else
                    propertyUsageType.setText(getResources().getString(R.string.loading));

                // Only a non-null close URL overwrites the field; it is read later when the
                // payment button is tapped.
                if(modal.getCloseURL()!=null)
                    closeURL = modal.getCloseURL();

                // A missing image hides its view. A present one shows again, loads by URL and
                // opens the full-size preview on tap.
                if(modal.getEastImage()!=null){
                    Glide.with(ApplicationClass.getContext()).load(modal.getEastImage()).into(eastImageView);
                    eastImageView.setVisibility(View.VISIBLE);
                    eastImageView.setOnClickListener((view)->{
                        showFullImage(eastImageView);
                    });
                }else
                    eastImageView.setVisibility(View.GONE);

                if(modal.getWestImage()!=null){
                    Glide.with(ApplicationClass.getContext()).load(modal.getWestImage()).into(westImageView);
                    westImageView.setVisibility(View.VISIBLE);
                    westImageView.setOnClickListener((view)->{
                        showFullImage(westImageView);
                    });
                }else
                    westImageView.setVisibility(View.GONE);

                if(modal.getNorthImage()!=null){
                    Glide.with(ApplicationClass.getContext()).load(modal.getNorthImage()).into(northImageView);
                    northImageView.setVisibility(View.VISIBLE);
                    northImageView.setOnClickListener((view)->{
                        showFullImage(northImageView);
                    });
                }else
                    northImageView.setVisibility(View.GONE);

                if(modal.getSouthImage()!=null){
                    Glide.with(ApplicationClass.getContext()).load(modal.getSouthImage()).into(southImageView);
                    southImageView.setVisibility(View.VISIBLE);
                    southImageView.setOnClickListener((view)->{
                        showFullImage(southImageView);
                    });
                }else
                    southImageView.setVisibility(View.GONE);


                // Document buttons need a URL that is non-null and non-empty, unlike the images
                // above, which check only for null. Each listener reads the URL from the modal
                // captured for this response.
                if(modal.getChallanURL()!=null && !modal.getChallanURL().isEmpty()){
                    challanBtn.setVisibility(View.VISIBLE);

                    challanBtn.setOnClickListener((view)->{

                        Intent intent = new Intent(DetailsActivity.this, WebviewActivity.class);
                        intent.putExtra("activityType","Download Challan");
                        intent.putExtra("activityURL", modal.getChallanURL());
                        // FLAG_ACTIVITY_NEW_TASK starts the WebView in a new task even though this
                        // activity could launch it normally.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Utility.addEvents("Details Activity","Download challan button clicked with url : "+ modal.getChallanURL());

                    });

                }else
                    challanBtn.setVisibility(View.GONE);

                if(modal.getDemandURL()!=null && !modal.getDemandURL().isEmpty()){
                    demandBtn.setVisibility(View.VISIBLE);

                    demandBtn.setOnClickListener((view)->{
                        Intent intent = new Intent(DetailsActivity.this, WebviewActivity.class);
                        intent.putExtra("activityType","Download Demand Letter");
                        intent.putExtra("activityURL", modal.getDemandURL());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Utility.addEvents("Details Activity","Download demand letter button clicked with url : "+ modal.getDemandURL());

                    });

                }else
                    demandBtn.setVisibility(View.GONE);

                if(modal.getReceiptURL()!=null && !modal.getReceiptURL().isEmpty()){
                    receiptBtn.setVisibility(View.VISIBLE);

                    receiptBtn.setOnClickListener((view)->{
                        Intent intent = new Intent(DetailsActivity.this, WebviewActivity.class);
                        intent.putExtra("activityType","Download Receipt");
                        intent.putExtra("activityURL", modal.getReceiptURL());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Utility.addEvents("Details Activity","Download receipt button clicked with url : "+ modal.getReceiptURL());

                    });

                }else
                    receiptBtn.setVisibility(View.GONE);

                if(modal.getPaymentURL()!=null && !modal.getPaymentURL().isEmpty()){
                    paymentBtn.setVisibility(View.VISIBLE);

                    paymentBtn.setOnClickListener((view)->{
                        Intent intent = new Intent(DetailsActivity.this, WebviewActivity.class);
                        intent.putExtra("activityType", "Make Payment");
                        intent.putExtra("activityURL", modal.getPaymentURL());
                        // closeURL is read from the field at click time, so it reflects the latest
                        // response that supplied one.
                        intent.putExtra("closeURL",closeURL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Utility.addEvents("Details Activity","Make Payment button clicked with url : "+ modal.getPaymentURL());

                    });

                }else
                    paymentBtn.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message, String header) {
                // A failure hides the details and disables the report, but propertyModal keeps any
                // earlier successful data.
                downloadReport.setEnabled(false);
                shimmerLayout.stopShimmer();
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                // The server-supplied message is shown as is in the empty-state layout.
                messageTextView.setText(message);
            }
        });
    }



    /**
     * Opens a full-screen dialog and animates a copy of the tapped image from its on-screen
     * position to the largest centered size that keeps its aspect ratio; closing reverses the
     * animation before dismissing.
     */
    private void showFullImage(ImageView sourceImageView) {
        Rect startBounds = new Rect();
        // Screen-space bounds of the tapped view, used both as the start of the opening animation
        // and as the target of the closing one.
        sourceImageView.getGlobalVisibleRect(startBounds);

        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        dialog.setContentView(R.layout.dialog_image);
        ImageView fullImageView = dialog.findViewById(R.id.fullImageView);
        fullImageView.setImageDrawable(sourceImageView.getDrawable());
        // Kept invisible until the posted block has placed it at the start bounds, so the first
        // frame does not show it at its layout position.
        fullImageView.setVisibility(View.INVISIBLE);
        dialog.show();

        // Posting defers the sizing until after the dialog's first layout, when the parent's width
        // and height are known instead of zero.
        fullImageView.post(() -> {
            View parentView = (View) fullImageView.getParent();
            int parentWidth = parentView.getWidth();
            int parentHeight = parentView.getHeight();

            Drawable drawable = sourceImageView.getDrawable();
            // With no drawable, the image stays invisible and only the close button remains
            // usable.
            if (drawable == null) return;

            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Fit to height first, then clamp to width. Example: an 800x600 drawable gives a ratio
            // of 1.333; in a 1080x1920 parent the height-first width of 2560 exceeds 1080, so the
            // size becomes 1080x810, placed at left 0, top 555.
            float aspectRatio = (float) drawableWidth / drawableHeight;

            int targetHeight = parentHeight;
            int targetWidth = (int) (targetHeight * aspectRatio);
            if (targetWidth > parentWidth) {
                targetWidth = parentWidth;
                targetHeight = (int) (targetWidth / aspectRatio);
            }

            int targetLeft = (parentWidth - targetWidth) / 2;
            int targetTop = (parentHeight - targetHeight) / 2;

            Rect finalBounds = new Rect(
                    targetLeft,
                    targetTop,
                    targetLeft + targetWidth,
                    targetTop + targetHeight
            );

            // Show and animate
            fullImageView.setVisibility(View.VISIBLE);
            // Pivot values are in pixels, so 0.5 puts the pivot at the view's top-left corner;
            // scaling then grows right and down from the x/y set here, which is why animating to
            // finalBounds.left/top lands on the computed rectangle.
            fullImageView.setPivotX(0.5f);
            fullImageView.setPivotY(0.5f);
            fullImageView.setX(startBounds.left);
            fullImageView.setY(startBounds.top);

            // The view starts at exactly the source size, so the scale factors below are ratios to
            // that size; e.g. a 270-pixel-wide source scaled to 1080 needs scaleX 4.
            ViewGroup.LayoutParams params = fullImageView.getLayoutParams();
            params.width = startBounds.width();
            params.height = startBounds.height();
            fullImageView.setLayoutParams(params);

            fullImageView.animate()
                    .x(finalBounds.left)
                    .y(finalBounds.top)
                    .scaleX((float) targetWidth / startBounds.width())
                    .scaleY((float) targetHeight / startBounds.height())
                    .setDuration(400)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        });

        // Closing animates back to the source position at scale 1, and dismiss runs only when the
        // animation ends so the shrink stays visible.
        Button closeButton = dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(v -> {
            fullImageView.animate()
                    .x(startBounds.left)
                    .y(startBounds.top)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(dialog::dismiss)
                    .start();
        });
    }

    /**
     * Continues the report download that the button deferred when it had to ask for storage
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionManager.STORAGE_PERMISSION_CODE) {
            // An empty grantResults array, as when the request is cancelled, or a denial does
            // nothing; the user must tap the button again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utility.addEvents("Details Activity","Download report after requesting storage permission");
                Toast toast = Toast.makeText(ApplicationClass.getContext(), "Downloading...", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                new Thread(() -> {
                    Utility.createPdfDocument(propertyModal, (File file) -> {
                        // Back to the main thread to open the file
                        runOnUiThread(()-> {
                            if (!file.exists()) {
                                Utility.addEvents("Details Activity","Downloaded report pdf not exists");
                                return;
                            }

                            Utility.addEvents("Details Activity","opening downloaded report pdf after requesting storage permission");
                            openPdfFile(file);

                            Toast toastSecond = Toast.makeText(ApplicationClass.getContext(), "Download Completed", Toast.LENGTH_SHORT);
                            toastSecond.setGravity(Gravity.CENTER, 0, 0);
                            toastSecond.show();
                        });
                    });
                }).start();
            }

        }
    }

    /**
     * Exposes the generated PDF through a content URI and asks the user to choose a viewer;
     * ActivityNotFoundException is the only exception caught here.
     */
    private void openPdfFile(File file) {
        try {
            // The authority is the package name plus ".provider", so it must match the
            // FileProvider declared for this app or the URI cannot be built.
            Uri pdfUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider",
                    file
            );

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            // The read grant lets the chosen viewer open the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // A chooser is shown every time, so no default viewer is applied silently.
            startActivity(Intent.createChooser(intent, "Open PDF"));

            Utility.addEvents("Details Activity","opening downloaded report pdf using intent");
        } catch (ActivityNotFoundException e) {
            Utility.addEvents("Details Activity","opening downloaded report pdf error while opening, "+e);

            Toast toast = Toast.makeText(ApplicationClass.getContext(), "No PDF Viewer found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
