package com.selvitec.buxarCustomer.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.utils.Utility;

/**
 * Shows one page given by the intent extras "activityType", "activityURL" and "closeURL". A
 * non-blank activityType also becomes the screen title.
 */
public class WebviewActivity extends AppCompatActivity {
    String activityType = "";
    String activityURL = "";
    String closeURL = "";
    int progressBarStartHeight = 0;
    private WebView webView;
    private ProgressBar progressBar;
    TextView titleTextView;
    ImageView backImageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The listener hands the insets back unchanged, so no padding is added for the system
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            return insets;
        });
        titleTextView = findViewById(R.id.titleTextView);
        backImageview = findViewById(R.id.backImageView);

        backImageview.setOnClickListener(v -> finish());
        if (getIntent() != null) {
            activityType = getIntent().getStringExtra("activityType");
            activityURL = getIntent().getStringExtra("activityURL");
            closeURL = getIntent().getStringExtra("closeURL");
            if (activityType != null && !activityType.trim().isEmpty()) {
                titleTextView.setText(activityType);
            }
            // A null or empty URL ends the screen before the WebView is looked up, so webView
            // stays null. onDestroy checks for that null.
            if (activityURL == null || activityURL.isEmpty()) {
                Toast.makeText(this, "Invalid activity URL", Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                Log.d("TAG", "onCreate:activityURL: " + activityURL);
            }
        }

        // Get the WebView and ProgressBar from the layout
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        // The height is read in post() because getHeight() is 0 until the first layout pass. This
        // is the full height the bar grows back to. If a page starts before post() runs, the bar
        // animates from 0 to 0.
        progressBar.post(() -> {
            progressBarStartHeight = progressBar.getHeight();
        });

        // Enable JavaScript in WebView
        webView.getSettings().setJavaScriptEnabled(true);
        // Use the default cache behaviour
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


        // Set a WebViewClient to manage page navigation and error handling
        webView.setWebViewClient(new MyWebViewClient());

        // Load a URL into the WebView
        if (activityType != null && activityType.toLowerCase().contains("download")) {
            // When the title contains "download" (any case), the file opens through an embedded
            // document viewer instead of being loaded directly. activityURL is appended as-is,
            // without encoding.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + activityURL);
        } else {
            webView.loadUrl(activityURL);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Grows the bar from zero to its measured height.
            animateProgressBarHeight(0, progressBarStartHeight); // Show ProgressBar when page starts loading
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            animateProgressBarHeight(progressBarStartHeight, 0); // Hide ProgressBar when page finishes loading
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Utility.addEvents("Webview Activity", "shouldOverrideUrlLoading, url : " + url);
            // Close the activity, without loading the page, when navigation reaches the close URL
            if (closeURL != null && !closeURL.isEmpty()) {
                // Ignores case and surrounding spaces only. A different query or fragment still
                // counts as a different URL.
                if (url.trim().equalsIgnoreCase(closeURL.trim())) {
                    finish();
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Utility.addEvents("Webview Activity", "shouldOverrideUrlLoading, description : " + description + ", failingUrl : " + failingUrl);
            Toast.makeText(WebviewActivity.this, "Error loading page: " + description, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows or hides the bar, depending on start and end. It changes layout height every frame for
     * 500 ms, which triggers a relayout each time.
     */
    private void animateProgressBarHeight(int start, final int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500); // 500ms animation duration

        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = progressBar.getLayoutParams();
            params.height = value;
            progressBar.setLayoutParams(params);
        });

        animator.start();
    }

    @Override
    public void onBackPressed() {
        // Handle back press to navigate through WebView history if there's more than one page
        if (webView.canGoBack() && webView.copyBackForwardList().getSize() > 1) {
            webView.goBack();
        } else {
            super.onBackPressed();  // Let the system handle the back button press if no history exists
        }
    }

    /**
     * The client is detached and the WebView destroyed before super.onDestroy(), so no page
     * callback reaches a finishing activity.
     */
    @Override
    protected void onDestroy() {
        // Clean up the WebView
        if (webView != null) {
            // Stop any ongoing page loading
            webView.stopLoading();
            // Remove the WebViewClient
            webView.setWebViewClient(null);
            // Destroy the WebView
            webView.destroy();
        }
        super.onDestroy();
    }
}
