/*
 * Bundles several unrelated app helpers: a connectivity check, two dialogs, keyboard hiding, QR
 * prefix validation, event forwarding, a version lookup and a property-details PDF report. The
 * report runs createPdfDocument, then addMetaData, then addTitlePage. Together they write a
 * one-column title table and a two-column label/value table into an iText Document, then close it
 * and hand the file path to a DownloadListener. The class holds no fields; each method that needs
 * stored values builds a new SessionManager and reads them. The dialog helpers return at once, and
 * their outcomes come back later through DialogListener or a Runnable.
 */
package com.selvitec.buxarCustomer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.modal.PropertyDetailsModal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Static helpers that take their Context from ApplicationClass.getContext() rather than from the
 * caller, so every method here depends on that context being set up first. The dialogs are the
 * exception: they need the caller's Activity, whose window they are shown in.
 */
public class Utility {

    /**
     * Returns true only when there is an active network and its capabilities list Wi-Fi, cellular
     * or Ethernet as a transport. It reads the connection type the system reports and sends no
     * traffic of its own.
     */
    public static boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                ApplicationClass.
                        getContext().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so a missing manager counts as offline rather than
        // throwing.
        if (connectivityManager == null) return false;
        // getActiveNetwork returns null when the device has no default network, for example in
        // airplane mode, and the else branch then reports false.
        Network network = connectivityManager.getActiveNetwork();
        if (network != null) {
            // Capabilities are read in a second call, so the network can be lost in between; a
            // null result is treated as offline by the null check that follows.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // The three transports are combined with OR, so one is enough. A network whose
            // capabilities list only some other transport, such as Bluetooth, gives false.
            return capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            );
        } else return false;
    }

    /**
     * Builds and shows a Material dialog with one positive button, plus a Cancel button when
     * isCancelable is true. It returns before the user answers, and the choice is reported through
     * listener, which may be null.
     */
    public static void showAlert(
            Context context,
            String title,
            String message,
            String okayButtonText,
            boolean isCancelable,
            DialogListener listener
    ) {

        // Material dialogs close themselves after a button handler runs, so the positive handler
        // does not dismiss explicitly; it only forwards the click when a listener exists.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayButtonText, (dialog, which) -> {
                    if (listener != null) listener.onOkayClicked();
                })
                .setCancelable(isCancelable);

        // The same flag controls two things: whether back-press or an outside touch may close the
        // dialog, and whether a Cancel button exists. Closing by back-press or outside touch calls
        // neither listener method, because no cancel or dismiss listener is registered.
        if (isCancelable) {
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                // The dialog is dismissed before onCancelClicked runs, so the listener sees it
                // already closing.
                dialog.dismiss();
                if (listener != null) listener.onCancelClicked();
            });
        }

        // show() attaches the dialog to context's window, so context must be an Activity that is
        // still alive, not the application context.
        builder.show();
    }

    /**
     * Hides the soft keyboard for the window that view belongs to. It uses the application context
     * only to look up the input method service; the window itself is identified by the view's
     * token.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) ApplicationClass.getContext().
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token comes from view, so view should be attached to a window when this runs.
        // Flags 0 means no special hide behaviour is asked for.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Accepts a scanned string when it starts with the stored start string (ignoring case) and the
     * first space-separated token has at least getMinLength() characters after that prefix.
     * Example with prefix "AB" and minimum 5: "ab12345 extra" gives prefix "ab", which matches,
     * token "ab12345", remainder "12345" of length 5, so the result is true. A null qrString is
     * not accepted, since length() is called on it first.
     */
    public static boolean validateQrCode(String qrString) {
        SessionManager sessionManager = new SessionManager(ApplicationClass.getContext());
        // The prefix length comes from the session, so this method depends on SessionManager
        // having a start string stored.
        int length = sessionManager.getStartCharacter().length();
        // This early return keeps the substring on the next statement in range. A string shorter
        // than the prefix can never match it anyway.
        if (qrString.length() < length) {
            return false;
        }
        // The prefix is taken from the whole string, not from the first token, so a string with a
        // space inside its first prefix-length characters fails the comparison below.
        String letterString = qrString.substring(0, length);
        String firstString = qrString;

        // Only the part before the first space is measured; anything after it is ignored for
        // length. With no space present, the whole string is the token.
        if (qrString.contains(" ")) {
            firstString = qrString.split(" ")[0];
        }

        // The first token is empty when the string starts with a space, because split then yields
        // an empty first element; such strings are rejected.
        if (TextUtils.isEmpty(firstString)) {
            return false;
        } else if (letterString.equalsIgnoreCase(sessionManager.getStartCharacter())) {
            // The characters after the prefix are counted. For "AB123" with prefix "AB", the
            // remainder is "123", which passes only if getMinLength() is 3 or less.
            String subString = firstString.substring(letterString.length());
            return subString.length() >= sessionManager.getMinLength();
        } else {
            return false;
        }

    }

    /**
     * Forwards an event name and message to the PostUserEvent singleton. It reads no context and
     * adds no checks of its own.
     */
    public static void addEvents(String eventName, String eventMsg) {
        PostUserEvent.getInstance().postEvent(eventName, eventMsg);
    }

    /**
     * Returns the installed app's version code as a long, or 0 when it cannot be read.
     */
    public static long getAppVersion() {
        try {
            PackageManager pm = ApplicationClass.getContext().getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(ApplicationClass.getContext().getPackageName(), 0);
            // Starts at 0, so 0 is the result both on error and on older platforms.
            long versionCode = 0;
            // getLongVersionCode exists only from API 28 (P). On earlier releases the branch is
            // skipped and the method returns 0, so callers that compare versions get 0 on those
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pInfo.getLongVersionCode();
            }

            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is logged at debug level and converted to 0 instead of being
            // thrown to the caller.
            Log.d("TAG", "getAppVersion: " + e);
            return 0;
        }
    }

    /**
     * Shows a non-cancelable update prompt whose Update button opens the app's store page. With
     * isForceUpdate false it also offers Cancel. onCancelOrDismiss, if not null, runs whenever the
     * dialog closes by any route.
     */
    public static void showUpdateDialog(Context context, boolean isForceUpdate, Runnable onCancelOrDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) blocks back-press and outside touches. In forced mode the dialog
        // can therefore be closed only through the Update button.
        builder.setTitle("App Update Available")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false);

        // Positive button - Open Play Store
        builder.setPositiveButton("Update", (dialog, which) -> {
            // The store link uses the application's package name, which identifies this app no
            // matter which Activity context was passed in.
            String appPackageName = ApplicationClass.getContext().getPackageName();
            try {
                // The market: scheme is tried first. If no installed app handles it, startActivity
                // throws ActivityNotFoundException.
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)
                ));
            } catch (ActivityNotFoundException anfe) {
                // The fallback opens the same page over HTTPS in any browser. If this too has no
                // handler, the exception is not caught and leaves the click handler.
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
                ));
            }
        });

        // Only show Cancel if NOT forced
        if (!isForceUpdate) {
            // Cancel dismisses, and the dismiss listener below runs onCancelOrDismiss once.
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
        }

        // Create AlertDialog object
        AlertDialog dialog = builder.create();

        // Dismiss listener
        dialog.setOnDismissListener(dialogInterface -> {
            // The listener is set on the created dialog, not on the builder. A standard
            // AlertDialog button dismisses the dialog after its handler runs, so the Runnable also
            // runs after Update, not only after Cancel.
            if (onCancelOrDismiss != null) {
                onCancelOrDismiss.run();
            }
        });

        // Displayed on context's window, so context must be a live Activity, the same as for
        // showAlert.
        dialog.show();
    }

    /**
     * Writes the property report to Documents/<full name>/PdfReport.pdf in public external storage
     * and then gives that path to listener. The whole call, including the listener callback, runs
     * on the caller's thread. Because addTitlePage downloads images, it blocks until every fetch
     * finishes or fails.
     */
    public static void createPdfDocument(PropertyDetailsModal.Data modal, DownloadListener listener) {

        // The folder name is the stored full name joined as text, so a null name yields a folder
        // literally named "null". Every call for the same name overwrites the same file.
        File pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()
                + "/" + new SessionManager(ApplicationClass.getContext()).getFullName() + "/PdfReport.pdf");
        // A4 page with 10 pt left and right margins and 36 pt top and bottom margins. This leaves
        // 595 - 20 = 575 pt of width for content.
        Document document = new Document(PageSize.A4, 10f, 10f, 36f, 36f);

        // Rebuilds the same Documents root used for pdfFilePath, so the directory made below is
        // exactly the file's parent.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();

        File myDir = new File(root + "/" + new SessionManager(ApplicationClass.getContext()).getFullName());
        // The directory must exist before FileOutputStream opens the file inside it, or opening
        // fails with FileNotFoundException. The boolean result is ignored, so an existing
        // directory is fine.
        myDir.mkdirs();

        try {

            // The writer must be bound to the document before open(); FileOutputStream truncates
            // any earlier report at this path.
            PdfWriter.getInstance(document, new FileOutputStream(pdfFilePath));
            document.open();
            // Metadata is set on the document before any content is written.
            addMetaData(document);
            // Any DocumentException or IOException thrown while building content stops the rest of
            // the content and is dropped by the empty catch. Execution then continues to close().
            addTitlePage(document, modal);

        } catch (DocumentException | IOException de) {
        }

        // close() flushes the PDF and closes the output stream. It runs whether or not the content
        // was written without error.
        document.close();

        // The listener gets the path even when an exception was dropped above, so the file at that
        // path may be incomplete or missing.
        if (listener != null) listener.onComplete(pdfFilePath);

    }

    /**
     * Callback for createPdfDocument. It receives the report's target path once close() has
     * returned.
     */
    public interface DownloadListener {
        void onComplete(File filePath);
    }

    /**
     * Fills the PDF's document information: empty title and subject, the stored full name as
     * keywords, and the fixed value "TAG" as author and creator.
     */
    public static void addMetaData(Document document) {
        document.addTitle("");
        document.addSubject("");
        // The keywords are read from the session, so they change with whoever is logged in.
        document.addKeywords(new SessionManager(ApplicationClass.getContext()).getFullName());
        document.addAuthor("TAG");
        document.addCreator("TAG");
    }

    /**
     * Writes a centered title block and a two-column label/value table of property, tax, payment
     * and photo details from modal. Except for the Owner Name rows and the floor rows, every row
     * is written on each call. The image cells download from URLs in modal while this runs.
     */
    public static void addTitlePage(Document document, PropertyDetailsModal.Data modal)
            throws DocumentException, IOException {

        // Fonts and their roles: catFont is used for labels (11 pt bold), titleFont for the
        // heading (18 pt bold), titleAddressFont for values (10 pt), and linkFont for the address,
        // underlined and blue.
        Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD);
        Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font titleAddressFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
        Font linkFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.UNDERLINE, BaseColor.BLUE);

        // A one-column table at 100 percent width serves only as a centered, borderless frame for
        // the heading.
        PdfPTable titleTable = new PdfPTable(1);
        titleTable.setWidthPercentage(100);
        titleTable.setWidths(new int[]{1});

        PdfPCell titleTxtCell = new PdfPCell();
        Paragraph pTitleName = new Paragraph();
        pTitleName.setFont(titleFont);
        pTitleName.setAlignment(Element.ALIGN_CENTER);
        // The heading text is the session's stored circle value followed by a line break.
        pTitleName.add(new SessionManager(ApplicationClass.getContext()).getCircle() + "\n");
        titleTxtCell.addElement(pTitleName);

        Paragraph pTitleAddress = new Paragraph();
        pTitleAddress.setFont(titleAddressFont);
        pTitleAddress.setAlignment(Element.ALIGN_CENTER);
        // Three line breaks add blank space under the heading before the details table.
        pTitleAddress.add("\n\n\n");
        titleTxtCell.addElement(pTitleAddress);
        // Border removal applies to the heading cell only; cells in the details table keep iText's
        // default borders.
        titleTxtCell.setBorder(Rectangle.NO_BORDER);
        titleTable.addCell(titleTxtCell);

        // The title table is added before the details table is built, so it sits at the top of the
        // first page.
        document.add(titleTable);

        // First table
        PdfPTable myTable = new PdfPTable(2);
        // A locked total width of 550 pt fits inside the 575 pt between the margins, and the table
        // is centered by default.
        myTable.setTotalWidth(550);
        myTable.setLockedWidth(true);
        float[] columnWidths = new float[]{200f, 350f};
        // The widths are relative: 200:350 of 550 pt gives a 200 pt label column and a 350 pt
        // value column.
        myTable.setWidths(columnWidths);

        //QR CODE
        Phrase phrase = new Phrase();
        // Phrase.add(String) takes the font the phrase has when the text is added, so setFont must
        // come before add or the text uses the default font.
        phrase.setFont(catFont);
        phrase.add("QR CODE");
        // Every label and value cell uses the same layout: one column, left aligned, 10 pt padding
        // on each side.
        PdfPCell cell = new PdfPCell(phrase);
        cell.setColspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPaddingLeft(10.0f);
        cell.setPaddingRight(10.0f);
        cell.setPaddingTop(10.0f);
        cell.setPaddingBottom(10.0f);

        // PdfPTable fills cells left to right and starts a new row after every two cells. Each
        // label therefore needs exactly one value cell after it, or every later label moves into
        // the value column.
        myTable.addCell(cell);

        Phrase phrase1 = new Phrase();
        phrase1.setFont(titleAddressFont);
        // The QR CODE row shows the property id from getPid as its value.
        phrase1.add(modal.getPid());
        PdfPCell cell1 = new PdfPCell(phrase1);
        cell1.setColspan(1);
        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell1.setPaddingLeft(10.0f);
        cell1.setPaddingRight(10.0f);
        cell1.setPaddingTop(10.0f);
        cell1.setPaddingBottom(10.0f);
        myTable.addCell(cell1);


        //Form Number
        Phrase phrase2 = new Phrase();
        phrase2.setFont(catFont);
        phrase2.add("Form No");
        PdfPCell cell2 = new PdfPCell(phrase2);
        cell2.setColspan(1);
        cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell2.setPaddingLeft(10.0f);
        cell2.setPaddingRight(10.0f);
        cell2.setPaddingTop(10.0f);
        cell2.setPaddingBottom(10.0f);

        myTable.addCell(cell2);

        Phrase phrase3 = new Phrase();
        phrase3.setFont(titleAddressFont);
        phrase3.add(modal.getFormNumber());
        PdfPCell cell3 = new PdfPCell(phrase3);
        cell3.setColspan(1);
        cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell3.setPaddingLeft(10.0f);
        cell3.setPaddingRight(10.0f);
        cell3.setPaddingTop(10.0f);
        cell3.setPaddingBottom(10.0f);
        myTable.addCell(cell3);


        //Name
        Phrase phrase4 = new Phrase();
        phrase4.setFont(catFont);
        phrase4.add("Name");
        PdfPCell cell4 = new PdfPCell(phrase4);
        cell4.setColspan(1);
        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell4.setPaddingLeft(10.0f);
        cell4.setPaddingRight(10.0f);
        cell4.setPaddingTop(10.0f);
        cell4.setPaddingBottom(10.0f);

        myTable.addCell(cell4);

        Phrase phrase5 = new Phrase();
        phrase5.setFont(titleAddressFont);
        // The Name row reads getOwnerName, the same getter used by the conditional Owner Name row
        // below.
        phrase5.add(modal.getOwnerName());
        PdfPCell cell5 = new PdfPCell(phrase5);
        cell5.setColspan(1);
        cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell5.setPaddingLeft(10.0f);
        cell5.setPaddingRight(10.0f);
        cell5.setPaddingTop(10.0f);
        cell5.setPaddingBottom(10.0f);
        myTable.addCell(cell5);


        //Ward No
        Phrase phrase6 = new Phrase();
        phrase6.setFont(catFont);
        phrase6.add("Ward No");
        PdfPCell cell6 = new PdfPCell(phrase6);
        cell6.setColspan(1);
        cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell6.setPaddingLeft(10.0f);
        cell6.setPaddingRight(10.0f);
        cell6.setPaddingTop(10.0f);
        cell6.setPaddingBottom(10.0f);

        myTable.addCell(cell6);

        Phrase phrase7 = new Phrase();
        phrase7.setFont(titleAddressFont);
        phrase7.add(modal.getWardNo());
        PdfPCell cell7 = new PdfPCell(phrase7);
        cell7.setColspan(1);
        cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell7.setPaddingLeft(10.0f);
        cell7.setPaddingRight(10.0f);
        cell7.setPaddingTop(10.0f);
        cell7.setPaddingBottom(10.0f);
        myTable.addCell(cell7);


        //Name Of Road
        Phrase phrase8 = new Phrase();
        phrase8.setFont(catFont);
        phrase8.add("Name of Road");
        PdfPCell cell8 = new PdfPCell(phrase8);
        cell8.setColspan(1);
        cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell8.setPaddingLeft(10.0f);
        cell8.setPaddingRight(10.0f);
        cell8.setPaddingTop(10.0f);
        cell8.setPaddingBottom(10.0f);

        myTable.addCell(cell8);

        Phrase phrase9 = new Phrase();
        phrase9.setFont(titleAddressFont);
        phrase9.add(modal.getRoadOnWhichLocated());
        PdfPCell cell9 = new PdfPCell(phrase9);
        cell9.setColspan(1);
        cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell9.setPaddingLeft(10.0f);
        cell9.setPaddingRight(10.0f);
        cell9.setPaddingTop(10.0f);
        cell9.setPaddingBottom(10.0f);
        myTable.addCell(cell9);


        //Type Of Road
        Phrase phrase10 = new Phrase();
        phrase10.setFont(catFont);
        phrase10.add("Type of Road");
        PdfPCell cell10 = new PdfPCell(phrase10);
        cell10.setColspan(1);
        cell10.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell10.setPaddingLeft(10.0f);
        cell10.setPaddingRight(10.0f);
        cell10.setPaddingTop(10.0f);
        cell10.setPaddingBottom(10.0f);

        myTable.addCell(cell10);

        Phrase phrase11 = new Phrase();
        phrase11.setFont(titleAddressFont);
        phrase11.add(modal.getTypeOfRoad());
        PdfPCell cell11 = new PdfPCell(phrase11);
        cell11.setColspan(1);
        cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell11.setPaddingLeft(10.0f);
        cell11.setPaddingRight(10.0f);
        cell11.setPaddingTop(10.0f);
        cell11.setPaddingBottom(10.0f);
        myTable.addCell(cell11);


        //Property Type
        Phrase phrase12 = new Phrase();
        phrase12.setFont(catFont);
        phrase12.add("Types of Property");
        PdfPCell cell12 = new PdfPCell(phrase12);
        cell12.setColspan(1);
        cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell12.setPaddingLeft(10.0f);
        cell12.setPaddingRight(10.0f);
        cell12.setPaddingTop(10.0f);
        cell12.setPaddingBottom(10.0f);

        myTable.addCell(cell12);

        Phrase phrase13 = new Phrase();
        phrase13.setFont(titleAddressFont);
        phrase13.add(modal.getPropertyType());
        PdfPCell cell13 = new PdfPCell(phrase13);
        cell13.setColspan(1);
        cell13.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell13.setPaddingLeft(10.0f);
        cell13.setPaddingRight(10.0f);
        cell13.setPaddingTop(10.0f);
        cell13.setPaddingBottom(10.0f);
        myTable.addCell(cell13);


        //Owner Name
        if (modal.getOwnerName() != null) {
            // Only built when getOwnerName is non-null. The label and value are added together so
            // the two-cells-per-row pairing holds. In that case the owner's name appears both here
            // and in the Name row.
            Phrase phrase14 = new Phrase();
            phrase14.setFont(catFont);
            phrase14.add("Owner Name");
            PdfPCell cell14 = new PdfPCell(phrase14);
            cell14.setColspan(1);
            cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell14.setPaddingLeft(10.0f);
            cell14.setPaddingRight(10.0f);
            cell14.setPaddingTop(10.0f);
            cell14.setPaddingBottom(10.0f);

            myTable.addCell(cell14);

            Phrase phrase15 = new Phrase();
            phrase15.setFont(titleAddressFont);
            phrase15.add(modal.getOwnerName());
            PdfPCell cell15 = new PdfPCell(phrase15);
            cell15.setColspan(1);
            cell15.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell15.setPaddingLeft(10.0f);
            cell15.setPaddingRight(10.0f);
            cell15.setPaddingTop(10.0f);
            cell15.setPaddingBottom(10.0f);
            myTable.addCell(cell15);
        }


        //Use of Property
        Phrase phrase14 = new Phrase();
        // phrase14 and cell14 can be declared again because the earlier ones were scoped to the if
        // block above.
        phrase14.setFont(catFont);
        phrase14.add("Use of Property");
        PdfPCell cell14 = new PdfPCell(phrase14);
        cell14.setColspan(1);
        cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell14.setPaddingLeft(10.0f);
        cell14.setPaddingRight(10.0f);
        cell14.setPaddingTop(10.0f);
        cell14.setPaddingBottom(10.0f);

        myTable.addCell(cell14);

        Phrase phrase15 = new Phrase();
        phrase15.setFont(titleAddressFont);
        // The value is getPropertyUsageType, shown under the label "Use of Property".
        phrase15.add(modal.getPropertyUsageType());
        PdfPCell cell15 = new PdfPCell(phrase15);
        cell15.setColspan(1);
        cell15.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell15.setPaddingLeft(10.0f);
        cell15.setPaddingRight(10.0f);
        cell15.setPaddingTop(10.0f);
        cell15.setPaddingBottom(10.0f);
        myTable.addCell(cell15);


        //FLOOR COUNT
        if (modal.getFloorDetails().size() > 0) {
            //Total Floors
            Phrase phrase16 = new Phrase();
            // This block runs only for a non-empty floor list; an empty list adds no floor rows at
            // all. getFloorDetails() must not return null, since size() is called on it first.
            phrase16.setFont(catFont);
            phrase16.add("Total Floors");
            PdfPCell cell16 = new PdfPCell(phrase16);
            cell16.setColspan(1);
            cell16.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell16.setPaddingLeft(10.0f);
            cell16.setPaddingRight(10.0f);
            cell16.setPaddingTop(10.0f);
            cell16.setPaddingBottom(10.0f);

            myTable.addCell(cell16);

            Phrase phrase17 = new Phrase();
            phrase17.setFont(titleAddressFont);
            // The floor count is turned into text by joining it to an empty string. For example,
            // three entries print as "3".
            phrase17.add("" + modal.getFloorDetails().size());
            PdfPCell cell17 = new PdfPCell(phrase17);
            cell17.setColspan(1);
            cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell17.setPaddingLeft(10.0f);
            cell17.setPaddingRight(10.0f);
            cell17.setPaddingTop(10.0f);
            cell17.setPaddingBottom(10.0f);
            myTable.addCell(cell17);

            // Adds one "Floor Number" row per floor entry, in list order. With three floors the
            // block adds four rows: one Total Floors row, then three floor rows.
            for (int i = 0; i < modal.getFloorDetails().size(); i++) {

                //FLOOR NUMBER
                Phrase phrase18 = new Phrase();
                phrase18.setFont(catFont);
                phrase18.add("Floor Number");
                PdfPCell cell18 = new PdfPCell(phrase18);
                cell18.setColspan(1);
                cell18.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell18.setPaddingLeft(10.0f);
                cell18.setPaddingRight(10.0f);
                cell18.setPaddingTop(10.0f);
                cell18.setPaddingBottom(10.0f);
                myTable.addCell(cell18);

                Phrase phrase19 = new Phrase();
                phrase19.setFont(titleAddressFont);
                // Shows each floor's name, so the row shows what getFloorName returns, not the
                // loop index.
                phrase19.add(modal.getFloorDetails().get(i).getFloorName());
                PdfPCell cell19 = new PdfPCell(phrase19);
                cell19.setColspan(1);
                cell19.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell19.setPaddingLeft(10.0f);
                cell19.setPaddingRight(10.0f);
                cell19.setPaddingTop(10.0f);
                cell19.setPaddingBottom(10.0f);
                myTable.addCell(cell19);

            }
        }

        //Total Area
        Phrase phrase16 = new Phrase();
        phrase16.setFont(catFont);
        phrase16.add("Total Area");
        PdfPCell cell16 = new PdfPCell(phrase16);
        cell16.setColspan(1);
        cell16.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell16.setPaddingLeft(10.0f);
        cell16.setPaddingRight(10.0f);
        cell16.setPaddingTop(10.0f);
        cell16.setPaddingBottom(10.0f);

        myTable.addCell(cell16);

        Phrase phrase17 = new Phrase();
        phrase17.setFont(titleAddressFont);
        // String.valueOf turns the area value into text. If the getter returns a null object, the
        // cell shows "null".
        phrase17.add(String.valueOf(modal.getAreaOfPlot()));
        PdfPCell cell17 = new PdfPCell(phrase17);
        cell17.setColspan(1);
        cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell17.setPaddingLeft(10.0f);
        cell17.setPaddingRight(10.0f);
        cell17.setPaddingTop(10.0f);
        cell17.setPaddingBottom(10.0f);
        myTable.addCell(cell17);

        //Total Build-up Area
        Phrase phrase18 = new Phrase();
        phrase18.setFont(catFont);
        phrase18.add("Total Build-up Area");
        PdfPCell cell18 = new PdfPCell(phrase18);
        cell18.setColspan(1);
        cell18.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell18.setPaddingLeft(10.0f);
        cell18.setPaddingRight(10.0f);
        cell18.setPaddingTop(10.0f);
        cell18.setPaddingBottom(10.0f);
        myTable.addCell(cell18);

        Phrase phrase19 = new Phrase();
        phrase19.setFont(titleAddressFont);
        // The built-up area goes through String.valueOf the same way as the plot area.
        phrase19.add(String.valueOf(modal.getTotalBuiltUpArea()));
        PdfPCell cell19 = new PdfPCell(phrase19);
        cell19.setColspan(1);
        cell19.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell19.setPaddingLeft(10.0f);
        cell19.setPaddingRight(10.0f);
        cell19.setPaddingTop(10.0f);
        cell19.setPaddingBottom(10.0f);
        myTable.addCell(cell19);


        //Jal Nal
        Phrase phrase20 = new Phrase();
        phrase20.setFont(catFont);
        phrase20.add("Nal Jal Service");
        PdfPCell cell20 = new PdfPCell(phrase20);
        cell20.setColspan(1);
        cell20.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell20.setPaddingLeft(10.0f);
        cell20.setPaddingRight(10.0f);
        cell20.setPaddingTop(10.0f);
        cell20.setPaddingBottom(10.0f);
        myTable.addCell(cell20);

        Phrase phrase21 = new Phrase();
        phrase21.setFont(titleAddressFont);
        // Each service and charge value below is passed straight to Phrase.add, so it is shown
        // exactly as modal returns it.
        phrase21.add(modal.getJalNal());
        PdfPCell cell21 = new PdfPCell(phrase21);
        cell21.setColspan(1);
        cell21.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell21.setPaddingLeft(10.0f);
        cell21.setPaddingRight(10.0f);
        cell21.setPaddingTop(10.0f);
        cell21.setPaddingBottom(10.0f);
        myTable.addCell(cell21);


        //Garbage Collection
        Phrase phrase22 = new Phrase();
        phrase22.setFont(catFont);
        phrase22.add("Door to Door Garbage Collection Service");
        PdfPCell cell22 = new PdfPCell(phrase22);
        cell22.setColspan(1);
        cell22.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell22.setPaddingLeft(10.0f);
        cell22.setPaddingRight(10.0f);
        cell22.setPaddingTop(10.0f);
        cell22.setPaddingBottom(10.0f);
        myTable.addCell(cell22);

        Phrase phrase23 = new Phrase();
        phrase23.setFont(titleAddressFont);
        phrase23.add(modal.getGarbage());
        PdfPCell cell23 = new PdfPCell(phrase23);
        cell23.setColspan(1);
        cell23.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell23.setPaddingLeft(10.0f);
        cell23.setPaddingRight(10.0f);
        cell23.setPaddingTop(10.0f);
        cell23.setPaddingBottom(10.0f);
        myTable.addCell(cell23);


        //Indra Awas Yojna
        Phrase phrase24 = new Phrase();
        phrase24.setFont(catFont);
        phrase24.add("Awas Yojana");
        PdfPCell cell24 = new PdfPCell(phrase24);
        cell24.setColspan(1);
        cell24.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell24.setPaddingLeft(10.0f);
        cell24.setPaddingRight(10.0f);
        cell24.setPaddingTop(10.0f);
        cell24.setPaddingBottom(10.0f);
        myTable.addCell(cell24);

        Phrase phrase25 = new Phrase();
        phrase25.setFont(titleAddressFont);
        phrase25.add(modal.getIndraAwaas());
        PdfPCell cell25 = new PdfPCell(phrase25);
        cell25.setColspan(1);
        cell25.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell25.setPaddingLeft(10.0f);
        cell25.setPaddingRight(10.0f);
        cell25.setPaddingTop(10.0f);
        cell25.setPaddingBottom(10.0f);
        myTable.addCell(cell25);


        //Mobile Tower
        Phrase phrase26 = new Phrase();
        phrase26.setFont(catFont);
        phrase26.add("Mobile Tower");
        PdfPCell cell26 = new PdfPCell(phrase26);
        cell26.setColspan(1);
        cell26.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell26.setPaddingLeft(10.0f);
        cell26.setPaddingRight(10.0f);
        cell26.setPaddingTop(10.0f);
        cell26.setPaddingBottom(10.0f);
        myTable.addCell(cell26);

        Phrase phrase27 = new Phrase();
        phrase27.setFont(titleAddressFont);
        phrase27.add(modal.getMobileTower());
        PdfPCell cell27 = new PdfPCell(phrase27);
        cell27.setColspan(1);
        cell27.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell27.setPaddingLeft(10.0f);
        cell27.setPaddingRight(10.0f);
        cell27.setPaddingTop(10.0f);
        cell27.setPaddingBottom(10.0f);
        myTable.addCell(cell27);


        //Trade License
        Phrase phrase28 = new Phrase();
        phrase28.setFont(catFont);
        phrase28.add("Trade License");
        PdfPCell cell28 = new PdfPCell(phrase28);
        cell28.setColspan(1);
        cell28.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell28.setPaddingLeft(10.0f);
        cell28.setPaddingRight(10.0f);
        cell28.setPaddingTop(10.0f);
        cell28.setPaddingBottom(10.0f);
        myTable.addCell(cell28);

        Phrase phrase29 = new Phrase();
        phrase29.setFont(titleAddressFont);
        phrase29.add(modal.getTradeLicense());
        PdfPCell cell29 = new PdfPCell(phrase29);
        cell29.setColspan(1);
        cell29.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell29.setPaddingLeft(10.0f);
        cell29.setPaddingRight(10.0f);
        cell29.setPaddingTop(10.0f);
        cell29.setPaddingBottom(10.0f);
        myTable.addCell(cell29);


        //HOARDING
        Phrase phrase30 = new Phrase();
        phrase30.setFont(catFont);
        phrase30.add("Advertisement Fee");
        PdfPCell cell30 = new PdfPCell(phrase30);
        cell30.setColspan(1);
        cell30.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell30.setPaddingLeft(10.0f);
        cell30.setPaddingRight(10.0f);
        cell30.setPaddingTop(10.0f);
        cell30.setPaddingBottom(10.0f);
        myTable.addCell(cell30);

        Phrase phrase31 = new Phrase();
        phrase31.setFont(titleAddressFont);
        phrase31.add(modal.getAdvertisementFee());
        PdfPCell cell31 = new PdfPCell(phrase31);
        cell31.setColspan(1);
        cell31.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell31.setPaddingLeft(10.0f);
        cell31.setPaddingRight(10.0f);
        cell31.setPaddingTop(10.0f);
        cell31.setPaddingBottom(10.0f);
        myTable.addCell(cell31);


        //ADDRESS
        Phrase phrase32 = new Phrase();
        phrase32.setFont(catFont);
        phrase32.add("Address");
        PdfPCell cell32 = new PdfPCell(phrase32);
        cell32.setColspan(1);
        cell32.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell32.setPaddingLeft(10.0f);
        cell32.setPaddingRight(10.0f);
        cell32.setPaddingTop(10.0f);
        cell32.setPaddingBottom(10.0f);
        myTable.addCell(cell32);

        Phrase phrase33 = new Phrase();
        // The link font only changes how the address looks. The link target is attached separately
        // through the cell event below.
        phrase33.setFont(linkFont);
        phrase33.add(modal.getAddress());
        PdfPCell cell33 = new PdfPCell(phrase33);
        cell33.setColspan(1);
        cell33.setCellEvent(new LinkInCell("https://maps.google.com/?q=" + modal.getLatitude() + "," + modal.getLongitude()));
        cell33.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell33.setPaddingLeft(10.0f);
        cell33.setPaddingRight(10.0f);
        cell33.setPaddingTop(10.0f);
        cell33.setPaddingBottom(10.0f);
        myTable.addCell(cell33);


        //CURRENT PROPERTY TAX
        Phrase phrase34 = new Phrase();
        phrase34.setFont(catFont);
        phrase34.add("Current Property Tax");
        PdfPCell cell34 = new PdfPCell(phrase34);
        cell34.setColspan(1);
        cell34.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell34.setPaddingLeft(10.0f);
        cell34.setPaddingRight(10.0f);
        cell34.setPaddingTop(10.0f);
        cell34.setPaddingBottom(10.0f);
        myTable.addCell(cell34);

        Phrase phrase35 = new Phrase();
        phrase35.setFont(titleAddressFont);
        // The tax, rebate, interest and arrears values are shown as given; this method computes no
        // totals.
        phrase35.add(modal.getCurrentPropertyTax());
        PdfPCell cell35 = new PdfPCell(phrase35);
        cell35.setColspan(1);
        cell35.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell35.setPaddingLeft(10.0f);
        cell35.setPaddingRight(10.0f);
        cell35.setPaddingTop(10.0f);
        cell35.setPaddingBottom(10.0f);
        myTable.addCell(cell35);

        //TOTAL REBATE
        Phrase phrase36 = new Phrase();
        phrase36.setFont(catFont);
        phrase36.add("Total Rebate");
        PdfPCell cell36 = new PdfPCell(phrase36);
        cell36.setColspan(1);
        cell36.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell36.setPaddingLeft(10.0f);
        cell36.setPaddingRight(10.0f);
        cell36.setPaddingTop(10.0f);
        cell36.setPaddingBottom(10.0f);
        myTable.addCell(cell36);


        Phrase phrase37 = new Phrase();
        phrase37.setFont(titleAddressFont);
        phrase37.add(modal.getTotalRebate());
        PdfPCell cell37 = new PdfPCell(phrase37);
        cell37.setColspan(1);
        cell37.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell37.setPaddingLeft(10.0f);
        cell37.setPaddingRight(10.0f);
        cell37.setPaddingTop(10.0f);
        cell37.setPaddingBottom(10.0f);
        myTable.addCell(cell37);


        //INTEREST


        Phrase phrase38 = new Phrase();
        phrase38.setFont(catFont);
        phrase38.add("Interest");
        PdfPCell cell38 = new PdfPCell(phrase38);
        cell38.setColspan(1);
        cell38.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell38.setPaddingLeft(10.0f);
        cell38.setPaddingRight(10.0f);
        cell38.setPaddingTop(10.0f);
        cell38.setPaddingBottom(10.0f);
        myTable.addCell(cell38);

        Phrase phrase39 = new Phrase();
        phrase39.setFont(titleAddressFont);
        phrase39.add(modal.getInterest());
        PdfPCell cell39 = new PdfPCell(phrase39);
        cell39.setColspan(1);
        cell39.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell39.setPaddingLeft(10.0f);
        cell39.setPaddingRight(10.0f);
        cell39.setPaddingTop(10.0f);
        cell39.setPaddingBottom(10.0f);
        myTable.addCell(cell39);

        //TOTAL ARREAR TAX
        Phrase phrase40 = new Phrase();
        phrase40.setFont(catFont);
        phrase40.add("Total Arrear Tax");
        PdfPCell cell40 = new PdfPCell(phrase40);
        cell40.setColspan(1);
        cell40.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell40.setPaddingLeft(10.0f);
        cell40.setPaddingRight(10.0f);
        cell40.setPaddingTop(10.0f);
        cell40.setPaddingBottom(10.0f);
        myTable.addCell(cell40);


        Phrase phrase41 = new Phrase();
        phrase41.setFont(titleAddressFont);
        phrase41.add(modal.getTotalArrearTax());
        PdfPCell cell41 = new PdfPCell(phrase41);
        cell41.setColspan(1);
        cell41.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell41.setPaddingLeft(10.0f);
        cell41.setPaddingRight(10.0f);
        cell41.setPaddingTop(10.0f);
        cell41.setPaddingBottom(10.0f);
        myTable.addCell(cell41);


        //PENALTY
        Phrase phrase42 = new Phrase();
        phrase42.setFont(catFont);
        phrase42.add("Penalty");
        PdfPCell cell42 = new PdfPCell(phrase42);
        cell42.setColspan(1);
        cell42.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell42.setPaddingLeft(10.0f);
        cell42.setPaddingRight(10.0f);
        cell42.setPaddingTop(10.0f);
        cell42.setPaddingBottom(10.0f);
        myTable.addCell(cell42);

        Phrase phrase43 = new Phrase();
        phrase43.setFont(titleAddressFont);
        phrase43.add(modal.getPenalty());
        PdfPCell cell43 = new PdfPCell(phrase43);
        cell43.setColspan(1);
        cell43.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell43.setPaddingLeft(10.0f);
        cell43.setPaddingRight(10.0f);
        cell43.setPaddingTop(10.0f);
        cell43.setPaddingBottom(10.0f);
        myTable.addCell(cell43);


        //WATER CONNECTION CHARGES
        Phrase phrase44 = new Phrase();
        phrase44.setFont(catFont);
        phrase44.add("Water Connection Charges");
        PdfPCell cell44 = new PdfPCell(phrase44);
        cell44.setColspan(1);
        cell44.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell44.setPaddingLeft(10.0f);
        cell44.setPaddingRight(10.0f);
        cell44.setPaddingTop(10.0f);
        cell44.setPaddingBottom(10.0f);
        myTable.addCell(cell44);


        Phrase phrase45 = new Phrase();
        phrase45.setFont(titleAddressFont);
        phrase45.add(modal.getWaterConnectionCharge());
        PdfPCell cell45 = new PdfPCell(phrase45);
        cell45.setColspan(1);
        cell45.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell45.setPaddingLeft(10.0f);
        cell45.setPaddingRight(10.0f);
        cell45.setPaddingTop(10.0f);
        cell45.setPaddingBottom(10.0f);
        myTable.addCell(cell45);


        //SOLID WASTE MANAGEMENT CHARGES
        Phrase phrase46 = new Phrase();
        phrase46.setFont(catFont);
        phrase46.add("Solid Waste Management Charges");
        PdfPCell cell46 = new PdfPCell(phrase46);
        cell46.setColspan(1);
        cell46.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell46.setPaddingLeft(10.0f);
        cell46.setPaddingRight(10.0f);
        cell46.setPaddingTop(10.0f);
        cell46.setPaddingBottom(10.0f);
        myTable.addCell(cell46);


        Phrase phrase47 = new Phrase();
        phrase47.setFont(titleAddressFont);
        phrase47.add(modal.getSolidWasteManagementCharge());
        PdfPCell cell47 = new PdfPCell(phrase47);
        cell47.setColspan(1);
        cell47.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell47.setPaddingLeft(10.0f);
        cell47.setPaddingRight(10.0f);
        cell47.setPaddingTop(10.0f);
        cell47.setPaddingBottom(10.0f);
        myTable.addCell(cell47);

        //TOTAL PAYABLE AMOUNT
        Phrase phrase48 = new Phrase();
        phrase48.setFont(catFont);
        phrase48.add("Total Payable Amount");
        PdfPCell cell48 = new PdfPCell(phrase48);
        cell48.setColspan(1);
        cell48.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell48.setPaddingLeft(10.0f);
        cell48.setPaddingRight(10.0f);
        cell48.setPaddingTop(10.0f);
        cell48.setPaddingBottom(10.0f);
        myTable.addCell(cell48);


        Phrase phrase49 = new Phrase();
        phrase49.setFont(titleAddressFont);
        // The payable amount comes straight from modal and is not derived from the charge rows
        // above it.
        phrase49.add(modal.getTotalPayableAmount());
        PdfPCell cell49 = new PdfPCell(phrase49);
        cell49.setColspan(1);
        cell49.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell49.setPaddingLeft(10.0f);
        cell49.setPaddingRight(10.0f);
        cell49.setPaddingTop(10.0f);
        cell49.setPaddingBottom(10.0f);
        myTable.addCell(cell49);


        //PAYMENT MODE
        Phrase phrase50 = new Phrase();
        phrase50.setFont(catFont);
        phrase50.add("Payment Mode");
        PdfPCell cell50 = new PdfPCell(phrase50);
        cell50.setColspan(1);
        cell50.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell50.setPaddingLeft(10.0f);
        cell50.setPaddingRight(10.0f);
        cell50.setPaddingTop(10.0f);
        cell50.setPaddingBottom(10.0f);
        myTable.addCell(cell50);


        Phrase phrase51 = new Phrase();
        phrase51.setFont(titleAddressFont);
        phrase51.add(modal.getPaymentMode());
        PdfPCell cell51 = new PdfPCell(phrase51);
        cell51.setColspan(1);
        cell51.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell51.setPaddingLeft(10.0f);
        cell51.setPaddingRight(10.0f);
        cell51.setPaddingTop(10.0f);
        cell51.setPaddingBottom(10.0f);
        myTable.addCell(cell51);


        //PAYMENT STATUS
        Phrase phrase52 = new Phrase();
        phrase52.setFont(catFont);
        phrase52.add("Payment Status");
        PdfPCell cell52 = new PdfPCell(phrase52);
        cell52.setColspan(1);
        cell52.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell52.setPaddingLeft(10.0f);
        cell52.setPaddingRight(10.0f);
        cell52.setPaddingTop(10.0f);
        cell52.setPaddingBottom(10.0f);
        myTable.addCell(cell52);


        Phrase phrase53 = new Phrase();
        phrase53.setFont(titleAddressFont);
        phrase53.add(modal.getPaymentStatus());
        PdfPCell cell53 = new PdfPCell(phrase53);
        cell53.setColspan(1);
        cell53.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell53.setPaddingLeft(10.0f);
        cell53.setPaddingRight(10.0f);
        cell53.setPaddingTop(10.0f);
        cell53.setPaddingBottom(10.0f);
        myTable.addCell(cell53);


        //PAYMENT ID
        Phrase phrase54 = new Phrase();
        phrase54.setFont(catFont);
        phrase54.add("Payment ID");
        PdfPCell cell54 = new PdfPCell(phrase54);
        cell54.setColspan(1);
        cell54.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell54.setPaddingLeft(10.0f);
        cell54.setPaddingRight(10.0f);
        cell54.setPaddingTop(10.0f);
        cell54.setPaddingBottom(10.0f);
        myTable.addCell(cell54);


        Phrase phrase55 = new Phrase();
        phrase55.setFont(titleAddressFont);
        phrase55.add(modal.getPaymentID());
        PdfPCell cell55 = new PdfPCell(phrase55);
        cell55.setColspan(1);
        cell55.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell55.setPaddingLeft(10.0f);
        cell55.setPaddingRight(10.0f);
        cell55.setPaddingTop(10.0f);
        cell55.setPaddingBottom(10.0f);
        myTable.addCell(cell55);

        //SIDE
        Phrase phrase56 = new Phrase();
        // The four side rows (North, South, East, West) each pair a bold label with a downloaded
        // photo cell, in that order.
        phrase56.setFont(catFont);
        phrase56.add("North");
        PdfPCell cell56 = new PdfPCell(phrase56);
        cell56.setColspan(1);
        cell56.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell56.setPaddingLeft(10.0f);
        cell56.setPaddingRight(10.0f);
        cell56.setPaddingTop(10.0f);
        cell56.setPaddingBottom(10.0f);
        myTable.addCell(cell56);

        //IMG
        try {
            // The image is downloaded synchronously while the PDF is being built, so this method
            // must run off the main thread or Android throws NetworkOnMainThreadException. A
            // malformed URL raises MalformedURLException, which is an IOException and is caught
            // below. When this fetch throws, an empty value cell keeps the next label in the
            // label column.
            Image imageNorthFromWeb = Image.getInstance(new URL(modal.getNorthImage()));
            // scaleToFit keeps the aspect ratio inside a 200 by 300 pt box. For example, an 800 by
            // 600 image scales by min(200/800, 300/600) = 0.25, to 200 by 150.
            imageNorthFromWeb.scaleToFit(200, 300);
            // false keeps the scaled size rather than stretching the image to the cell. A 200 pt
            // wide image fits the 330 pt left inside the 350 pt column after 10 pt padding on each
            // side.
            PdfPCell c3 = new PdfPCell(imageNorthFromWeb, false);
            c3.setColspan(1);
            c3.setHorizontalAlignment(Element.ALIGN_LEFT);
            c3.setPaddingLeft(10.0f);
            c3.setPaddingRight(10.0f);
            c3.setPaddingTop(10.0f);
            c3.setPaddingBottom(10.0f);
            myTable.addCell(c3);
        } catch (IOException e) {
            e.printStackTrace();
            myTable.addCell("");
        }

        //SIDE
        Phrase phrase57 = new Phrase();
        phrase57.setFont(catFont);
        phrase57.add("South");
        PdfPCell cell57 = new PdfPCell(phrase57);
        cell57.setColspan(1);
        cell57.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell57.setPaddingLeft(10.0f);
        cell57.setPaddingRight(10.0f);
        cell57.setPaddingTop(10.0f);
        cell57.setPaddingBottom(10.0f);
        myTable.addCell(cell57);

        //IMG
        try {
            // The South photo follows the same pattern as the North one: fetch and scale on
            // success, an empty value cell on IOException.
            Image imageSouthFromWeb = Image.getInstance(new URL(modal.getSouthImage()));
            imageSouthFromWeb.scaleToFit(200, 300);
            PdfPCell c3 = new PdfPCell(imageSouthFromWeb, false);
            c3.setColspan(1);
            c3.setHorizontalAlignment(Element.ALIGN_LEFT);
            c3.setPaddingLeft(10.0f);
            c3.setPaddingRight(10.0f);
            c3.setPaddingTop(10.0f);
            c3.setPaddingBottom(10.0f);
            myTable.addCell(c3);
        } catch (IOException e) {
            e.printStackTrace();
            myTable.addCell("");
        }

        //SIDE
        Phrase phrase58 = new Phrase();
        phrase58.setFont(catFont);
        phrase58.add("East");
        PdfPCell cell58 = new PdfPCell(phrase58);
        cell58.setColspan(1);
        cell58.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell58.setPaddingLeft(10.0f);
        cell58.setPaddingRight(10.0f);
        cell58.setPaddingTop(10.0f);
        cell58.setPaddingBottom(10.0f);
        myTable.addCell(cell58);

        //IMG
        try {
            // The East photo is fetched like the others. A failure here adds an empty cell and
            // does not stop the West row.
            Image imageEastFromWeb = Image.getInstance(new URL(modal.getEastImage()));
            imageEastFromWeb.scaleToFit(200, 300);
            PdfPCell c3 = new PdfPCell(imageEastFromWeb, false);
            c3.setColspan(1);
            c3.setHorizontalAlignment(Element.ALIGN_LEFT);
            c3.setPaddingLeft(10.0f);
            c3.setPaddingRight(10.0f);
            c3.setPaddingTop(10.0f);
            c3.setPaddingBottom(10.0f);
            myTable.addCell(c3);
        } catch (IOException e) {
            e.printStackTrace();
            myTable.addCell("");
        }

        //SIDE
        Phrase phrase59 = new Phrase();
        phrase59.setFont(catFont);
        phrase59.add("West");
        PdfPCell cell59 = new PdfPCell(phrase59);
        cell59.setColspan(1);
        cell59.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell59.setPaddingLeft(10.0f);
        cell59.setPaddingRight(10.0f);
        cell59.setPaddingTop(10.0f);
        cell59.setPaddingBottom(10.0f);
        myTable.addCell(cell59);

        //IMG
        try {
            // The West photo is the last network fetch. A DocumentException from these image cells
            // is not caught here; it passes up to createPdfDocument.
            Image imageWestFromWeb = Image.getInstance(new URL(modal.getWestImage()));
            imageWestFromWeb.scaleToFit(200, 300);
            PdfPCell c3 = new PdfPCell(imageWestFromWeb, false);
            c3.setColspan(1);
            c3.setHorizontalAlignment(Element.ALIGN_LEFT);
            c3.setPaddingLeft(10.0f);
            c3.setPaddingRight(10.0f);
            c3.setPaddingTop(10.0f);
            c3.setPaddingBottom(10.0f);
            myTable.addCell(c3);
        } catch (IOException e) {
            e.printStackTrace();
            myTable.addCell("");
        }

        //SIDE
        Phrase phrase59_1 = new Phrase();
        phrase59_1.setFont(catFont);
        // This label row is the last one in the table.
        phrase59_1.add("Owner ID Front");
        PdfPCell cell59_1 = new PdfPCell(phrase59_1);
        cell59_1.setColspan(1);
        cell59_1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell59_1.setPaddingLeft(10.0f);
        cell59_1.setPaddingRight(10.0f);
        cell59_1.setPaddingTop(10.0f);
        cell59_1.setPaddingBottom(10.0f);
        myTable.addCell(cell59_1);
        // No owner ID picture is sent, so an empty value cell completes the row, as for a side
        // picture that fails; a table drops an incomplete last row.
        myTable.addCell("");

        // The details table is added as a whole. iText splits its rows across pages when it does
        // not fit on the first page.
        document.add(myTable);

        // Moves to a new page after the table. The caller, createPdfDocument, closes the document
        // afterwards.
        document.newPage();
    }

    /**
     * Callback for showAlert. onOkayClicked comes from the positive button and onCancelClicked
     * only from the Cancel button, which exists only in cancelable dialogs.
     */
    public interface DialogListener {
        void onCancelClicked();

        void onOkayClicked();
    }

}
