/*
 * Robolectric tests of DetailsActivity and WebviewActivity against the ApiServer rule. They cover
 * the fetched property shown on screen, the empty layout for a blank code or a failed fetch, the
 * full-size QR dialog, the challan and payment web screens, and the PDF report written under
 * Documents/<full name> and offered through a chooser. setUp saves a circle and full name as a
 * config fetch would, and maps BX1001's details path to a reply that includes a closeURL.
 */
package com.selvitec.buxarCustomer.activity;

import static com.selvitec.buxarCustomer.ApiServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.selvitec.buxarCustomer.ApiServer;
import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.utils.SessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * The %s sits before the closing braces, so String.format can add keys: "" adds none, while
     * ",\"closeURL\":..." adds the close URL. receiptURL is empty on purpose.
     */
    static final String DETAILS = "{\"success\":true,\"data\":{\"pid\":\"BX1001\",\"ownerName\":\"Ramesh Kumar\","
            + "\"mobileno\":\"9800000001\",\"address\":\"12 Station Road\",\"wardno\":\"4\",\"typeofuse\":\"Self Occupied\","
            + "\"challanURL\":\"https://office.example/challan.pdf\",\"demandURL\":\"https://office.example/demand.pdf\","
            + "\"floorDetails\":[{\"floorname\":\"Ground\",\"builtArea\":900}],\"receiptURL\":\"\",\"paymentURL\":\"https://office.example/pay\"%s}}";
    @Rule
    public ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        // This default reply carries the closeURL that the payment test depends on.
        server.reply("get-customer-app-property-details/BX1001", 200, String.format(DETAILS, ",\"closeURL\":\"https://office.example/done\""));
        // One shared storage volume, as on a phone.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveCircle("North Circle");
        // The full name is also the folder name under Documents that assertPdfOffered reads the
        // report from.
        session.saveFullName("Town Office");
    }

    DetailsActivity open(String qrString) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("qrString", qrString);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // A screen counts as loaded only once the shimmer is gone and the QR drawable is set.
        await(() -> activity.findViewById(R.id.shimmerLayout).getVisibility() == View.GONE
                && ((ImageView) activity.findViewById(R.id.qrCodeImageView)).getDrawable() != null);
        return activity;
    }

    /** Opens the web screen that the details screen's button starts. */
    WebviewActivity openWeb(int button) {
        DetailsActivity activity = open("BX1001");
        activity.findViewById(button).performClick();
        // The web screen is built from the intent the button actually started, as the system would
        // do.
        return Robolectric.buildActivity(WebviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFetchedPropertyAndTheButtonsWithURLs() {
        // The same path key replaces setUp's reply, so this fetch returns no closeURL.
        server.reply("get-customer-app-property-details/BX1001", 200, String.format(DETAILS, ""));
        DetailsActivity activity = open("BX1001");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
        assertEquals("BX1001", text(activity, R.id.pidTextView));
        assertEquals("Ramesh Kumar", text(activity, R.id.username));
        assertEquals("12 Station Road", text(activity, R.id.address));
        // No closeURL in the reply leaves the type of use as it came.
        assertEquals("Self Occupied", text(activity, R.id.propertyUsageType));
        // The reply has no road type, so that field keeps its loading text.
        assertEquals(activity.getString(R.string.loading), text(activity, R.id.typeOfRoad));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.challanBtn).getVisibility());
        // The empty receiptURL hides the receipt button, while the challan button, whose URL is
        // set, stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.receiptBtn).getVisibility());
        assertTrue(activity.findViewById(R.id.downloadReport).isEnabled());
    }

    @Test
    public void aBlankCodeOrAFailedFetchShowsTheEmptyLayout() {
        // A single space counts as blank; the check runs right after setup, with no await.
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("qrString", " ");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, blank).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("This QR code seems empty or invalid. Please scan a valid one.", text(activity, R.id.messageTextView));

        // The failure's message text is what the empty layout shows, and the download button stays
        // disabled.
        server.reply("get-customer-app-property-details/BX404", 404, "{\"message\":\"No property found\",\"header\":\"Not Found\"}");
        DetailsActivity failed = open("BX404");
        assertEquals(View.VISIBLE, failed.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("No property found", text(failed, R.id.messageTextView));
        assertFalse(failed.findViewById(R.id.downloadReport).isEnabled());
    }

    @Test
    public void tappingTheQrCodeShowsItFullSize() {
        DetailsActivity activity = open("BX1001");
        ImageView qr = activity.findViewById(R.id.qrCodeImageView);
        qr.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // assertSame checks that the dialog shows the very same Drawable instance as the
        // thumbnail.
        assertSame(qr.getDrawable(), ((ImageView) dialog.findViewById(R.id.fullImageView)).getDrawable());
    }

    @Test
    public void theChallanOpensThroughTheViewerAndShowsLoadErrors() {
        WebviewActivity web = openWeb(R.id.challanBtn);
        WebView webView = web.findViewById(R.id.webview);

        assertEquals("Download Challan", ((TextView) web.findViewById(R.id.titleTextView)).getText().toString());
        // The challan PDF loads through the Google Docs viewer, with the file URL added to the
        // query without encoding.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://office.example/challan.pdf",
                shadowOf(webView).getLastLoadedUrl());
        // The error's description, not its code, is what reaches the toast.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host not found", "https://office.example/challan.pdf");
        assertEquals("Error loading page: host not found", ShadowToast.getTextOfLatestToast());

        // With history to go back through, the back press calls goBack once and leaves the screen
        // open.
        shadowOf(webView).setCanGoBack(true);
        shadowOf(webView).pushEntryToHistory("https://office.example/a");
        shadowOf(webView).pushEntryToHistory("https://office.example/b");
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void paymentLoadsDirectlyAndClosesOnTheCloseURL() {
        WebviewActivity web = openWeb(R.id.paymentBtn);
        WebView webView = web.findViewById(R.id.webview);

        assertEquals("https://office.example/pay", shadowOf(webView).getLastLoadedUrl());
        // Any URL other than the close URL keeps the payment screen open.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://office.example/next");
        assertFalse(web.isFinishing());
        // The close URL still matches with spaces around it and an upper-case scheme, so the
        // comparison trims and ignores case.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, " HTTPS://office.example/done ");
        assertTrue(web.isFinishing());

        // An empty activityURL makes the web screen finish at once.
        Intent noUrl = new Intent(web, WebviewActivity.class).putExtra("activityType", "Make Payment").putExtra("activityURL", "");
        assertTrue(Robolectric.buildActivity(WebviewActivity.class, noUrl).setup().get().isFinishing());
    }

    @Test
    public void downloadWritesThePdfAndOffersItToAViewer() throws Exception {
        DetailsActivity activity = open("BX1001");
        // Both paths must write and offer the report: the button click, and a granted result for
        // request code 2, the value of PermissionManager.STORAGE_PERMISSION_CODE.
        assertPdfOffered(activity, () -> activity.findViewById(R.id.downloadReport).performClick());
        assertPdfOffered(activity, () -> activity.onRequestPermissionsResult(2,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    static void assertPdfOffered(DetailsActivity activity, Runnable download) throws Exception {
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Town Office/PdfReport.pdf");
        // The old file is deleted first, so the reads below check a report written by this call.
        pdf.delete();
        download.run();
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps a content URI from the app's provider authority rather than a file
        // path.
        Uri uri = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.selvitec.buxarCustomer.provider", uri.getAuthority());
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // Page 1 holds the circle saved in the session and the owner name taken from the reply.
        assertTrue(text.contains("North Circle"));
        assertTrue(text.contains("Ramesh Kumar"));
        // The reply has no side pictures: each side keeps its own row, with an empty value.
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 2).endsWith("North\nSouth\nEast\nWest\nOwner ID Front"));
    }
}
