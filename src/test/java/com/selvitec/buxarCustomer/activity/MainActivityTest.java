package com.selvitec.buxarCustomer.activity;

import static com.selvitec.buxarCustomer.ApiServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.selvitec.buxarCustomer.ApiServer;
import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void startSavesTheConfigAndOffersANewerVersion() {
        server.reply("get-customer-app-config-data", 200, ApiServer.CONFIG.replace("\"AppVersion\":1", "\"AppVersion\":7"));
        Robolectric.buildActivity(MainActivity.class).setup();

        SessionManager session = new SessionManager(ApplicationClass.getContext());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("North Circle", session.getCircle());
        assertEquals("BX", session.getStartCharacter());
        assertEquals("Town Office", session.getFullName());
        assertEquals(4, session.getMinLength());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App Update Available", shadowTitle(update));
    }

    @Test
    public void aFailedConfigCallShowsTheServersMessage() {
        server.reply("get-customer-app-config-data", 503, "{\"message\":\"Server busy\",\"header\":\"Try again later\"}");
        Robolectric.buildActivity(MainActivity.class).setup();

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals("Try again later", message.getText().toString());
        assertEquals("", new SessionManager(ApplicationClass.getContext()).getCircle());
    }

    static String shadowTitle(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getTitle().toString();
    }
}
