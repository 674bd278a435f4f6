/*
 * Drives the main screen under Robolectric against the ApiServer rule, which answers each endpoint
 * with a canned reply and records what the app sends. Each test builds the activity, whose start
 * fetches the app config, then uses await to wait for that asynchronous result before it checks
 * dialogs, saved session values, started intents or list rows. Tests that type a code go through
 * startWithConfig, so the saved validation rules are in place before the search button is pressed.
 */
package com.selvitec.buxarCustomer.activity;

import static com.selvitec.buxarCustomer.ApiServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitec.buxarCustomer.ApiServer;
import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.utils.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void startSavesTheConfigAndOffersANewerVersion() {
        // Raising the served AppVersion from 1 to 7 makes the server's version newer than the
        // app's, which is what makes the update dialog appear.
        server.reply("get-customer-app-config-data", 200, ApiServer.CONFIG.replace("\"AppVersion\":1", "\"AppVersion\":7"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        SessionManager session = new SessionManager(ApplicationClass.getContext());
        // The config call is asynchronous, so the saved session values are read only after the
        // dialog shows that the reply has been handled.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("North Circle", session.getCircle());
        assertEquals("BX", session.getStartCharacter());
        assertEquals("Town Office", session.getFullName());
        assertEquals(4, session.getMinLength());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App Update Available", shadowTitle(update));
        // Shown in the activity's window, and Update opens the store from it.
        assertNotNull(update.getWindow().getAttributes().token);
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click work is posted to the main looper, so it has to be run before the
        // started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.selvitec.buxarCustomer", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedConfigCallShowsTheServersMessage() {
        // The reply carries both a message and a header, so the assertion below shows which of the
        // two the dialog uses as its text.
        server.reply("get-customer-app-config-data", 503, "{\"message\":\"Server busy\",\"header\":\"Try again later\"}");
        Robolectric.buildActivity(MainActivity.class).setup();

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertNotNull(alert.getWindow().getAttributes().token);
        TextView message = alert.findViewById(android.R.id.message);
        // The header, not the message, becomes the dialog's body text.
        assertEquals("Try again later", message.getText().toString());
        // The circle is still empty, so a failed config call saves nothing to the session.
        assertEquals("", new SessionManager(ApplicationClass.getContext()).getCircle());
    }

    @Test
    public void aValidCodeOpensItsDetailsWithoutSearching() {
        MainActivity activity = startWithConfig();
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("bx1234");
        activity.findViewById(R.id.searchButton).performClick();

        // No await is needed here, because a valid code starts the details screen directly from
        // the click rather than after a network reply.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("bx1234", details.getStringExtra("qrString"));
        assertTrue(server.bodies("search-qr-code").isEmpty());
    }

    @Test
    public void searchListsTheServersRowsAndARowOpensItsDetails() {
        // The second row has no roadName but has a typeOfRoad, so its label and value are expected
        // to switch to the type of road.
        server.reply("search-qr-code", 200, "{\"data\":{\"properties\":["
                + "{\"qrCode\":\"BX1001\",\"oldPropertyID\":\"P-1\",\"ownerName\":\"Ramesh Kumar\",\"roadName\":\"Station Road\",\"wardName\":\"Ward 4\"},"
                + "{\"qrCode\":\"BX1002\",\"oldPropertyID\":\"P-2\",\"ownerName\":\"Sita Kumari\",\"typeOfRoad\":\"Lane\"}]}}");
        MainActivity activity = startWithConfig();
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("kumar");
        activity.findViewById(R.id.searchButton).performClick();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        // The search is sent as the query parameter on page 1, for example
        // /api/search-qr-code?search=kumar&page=1.
        assertTrue(server.requests.stream().anyMatch(r -> r.getPath().equals("/api/search-qr-code?search=kumar&page=1")));
        assertEquals("Station Road", text(list.getChildAt(0), R.id.roadTextView));
        assertEquals("Sita Kumari", text(list.getChildAt(1), R.id.ownerNameTextView));
        assertEquals("Type of Road", text(list.getChildAt(1), R.id.roadNameLabel));
        assertEquals("Lane", text(list.getChildAt(1), R.id.roadTextView));

        list.getChildAt(1).performClick();
        assertEquals("BX1002", shadowOf(activity).getNextStartedActivity().getStringExtra("qrString"));

        // A row that showed a type of road, bound again to one with a road name, gets its label back.
        server.reply("search-qr-code", 200, "{\"data\":{\"properties\":["
                + "{\"qrCode\":\"BX1001\",\"roadName\":\"Station Road\"},{\"qrCode\":\"BX1003\",\"roadName\":\"Fort Road\"}]}}");
        // Both rows now have a road name, so the row view that showed "Type of Road" is bound
        // again and must get its "Road Name" label back.
        activity.findViewById(R.id.searchButton).performClick();
        // Waiting for the new value in row 1 confirms that the second reply was bound before its
        // label is checked.
        await(() -> text(list.getChildAt(1), R.id.roadTextView).equals("Fort Road"));
        assertEquals("Road Name", text(list.getChildAt(1), R.id.roadNameLabel));

        server.reply("search-qr-code", 200, "{\"data\":{\"properties\":[]}}");
        activity.findViewById(R.id.searchButton).performClick();
        // An empty properties array clears the list and shows the empty message instead.
        await(() -> list.getChildCount() == 0);
        assertEquals(activity.getString(R.string.no_property_found_with_this_qr_code),
                text(activity.getWindow().getDecorView(), R.id.emptyMessageTextView));
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        MainActivity activity = startWithConfig();
        EditText field = activity.findViewById(R.id.searchEditText);
        // Blanks alone count as an empty field, so the field shows an error and no request or
        // screen change follows.
        field.setText("   ");
        activity.findViewById(R.id.searchButton).performClick();

        assertEquals(activity.getString(R.string.enter_qr_code_number), field.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.bodies("search-qr-code").isEmpty());
    }

    MainActivity startWithConfig() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh SessionManager is built on each poll so it reads the values as they are now
        // stored; a minimum length of 4 shows that the config has been saved.
        await(() -> new SessionManager(ApplicationClass.getContext()).getMinLength() == 4);
        return activity;
    }

    /**
     * This throws if the id is missing under parent or is not a TextView, so a wrong layout id
     * fails the test at once.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String shadowTitle(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }
}
