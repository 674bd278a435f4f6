/*
 * Checks that user events reach the add-api-logs endpoint and that refusals come back through the
 * failure callback. The first test saves a full name, logs an event through Utility, then picks
 * its JSON body out of the recorded requests and checks the fields the app fills in. The second
 * test calls the client directly, once for each of two refusal shapes, and waits after each call
 * so the failures arrive in order.
 */
package com.selvitec.buxarCustomer.utils;

import static com.selvitec.buxarCustomer.ApiServer.await;
import static org.junit.Assert.assertEquals;

import com.selvitec.buxarCustomer.ApiServer;
import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.api.ApiClient;
import com.selvitec.buxarCustomer.api.DataSource;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostUserEventTest {
    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void anEventReachesTheServerWithTheAppNameAndSavedFullName() throws Exception {
        new SessionManager(ApplicationClass.getContext()).saveFullName("Town Office");
        // The screen name is passed as "Details Activity", and the assertion below shows that it
        // is sent as "Customer Details Activity".
        Utility.addEvents("Details Activity", "Download report button clicked");

        // Events of earlier screens may still arrive, so this one is picked out by its message.
        String[] body = new String[1];
        // A lambda cannot assign a local variable, so the one-element array carries the matching
        // body out of the polling condition.
        await(() -> (body[0] = server.bodies("add-api-logs").stream()
                .filter(b -> b.contains("Download report button clicked")).findFirst().orElse(null)) != null);
        JSONObject event = new JSONObject(body[0]);
        assertEquals("Customer Details Activity", event.getString("eventType"));
        assertEquals("Download report button clicked", event.getString("eventMessage"));
        // The username comes from the full name saved to the session above.
        assertEquals("Town Office", event.getString("username"));
        assertEquals(1, event.getLong("appVersion"));
    }

    @Test
    public void aRefusedEventHandsTheServersMessageToTheFailureCallback() {
        List<String> failures = new ArrayList<>();
        DataSource.PostEventLogCallBack callBack = new DataSource.PostEventLogCallBack() {
            @Override
            public void onSuccess(String jsonResponse) {
                // A call wrongly treated as a success adds "success" to the list, which makes the
                // final equality fail.
                failures.add("success");
            }

            @Override
            public void onFailure(String errors) {
                failures.add(errors);
            }
        };
        // An HTTP 200 reply with status false still goes to onFailure, carrying errors.message.
        server.reply("add-api-logs", 200, "{\"status\":false,\"errors\":{\"message\":\"Invalid event\"}}");
        ApiClient.getClient().postEventLog("{}", callBack);
        // Waiting here before the second call keeps the two failures in request order, which the
        // list comparison depends on.
        await(() -> failures.size() == 1);
        server.reply("add-api-logs", 422, "{\"errors\":{\"message\":\"eventType is missing\"}}");
        ApiClient.getClient().postEventLog("{}", callBack);
        await(() -> failures.size() == 2);

        assertEquals(List.of("Invalid event", "eventType is missing"), failures);
    }
}
