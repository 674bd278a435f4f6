/*
 * Sends an app event to the backend as a JSON log entry. A lazily created singleton exposes
 * postEvent. It collects the event name and message together with the app name, app version,
 * device labels, saved full name, timestamp and OS release. It then hands the serialized JSON to
 * the API client on a background thread, and the results and failures are only logged.
 */
package com.selvitec.buxarCustomer.utils;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.selvitec.buxarCustomer.ApplicationClass;
import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.api.ApiClient;
import com.selvitec.buxarCustomer.api.DataSource;

import java.util.Date;

import org.json.JSONObject;

public class PostUserEvent {
    private volatile static PostUserEvent postUserEvent;
    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * concurrent first callers share one instance.
     */
    public static PostUserEvent getInstance() {
        if (postUserEvent == null)
            synchronized (PostUserEvent.class) {
                if (postUserEvent == null)
                    postUserEvent = new PostUserEvent();
            }
        return postUserEvent;
    }

    public void postEvent(String event_name, String error_message) {

        Log.d("EVENT-TAG", "eventName:" + event_name + ", eventMsg:" + error_message);
        JSONObject jsonObject = new JSONObject();

        try {
            // The event type is the app_name string, a space and the event name; for example, name
            // "Shop" and event "Login" give "Shop Login".
            jsonObject.put("eventType", ApplicationClass.getContext().getResources().getString(R.string.app_name) + " " + event_name);
            jsonObject.put("appVersion", Utility.getAppVersion());
            jsonObject.put("eventMessage", error_message);
            jsonObject.put("deviceType", "Android");
            jsonObject.put("deviceName", "Android_Customer");
            SessionManager sessionManager = new SessionManager(ApplicationClass.getContext());
            // Falls back to an empty string when no full name was saved.
            jsonObject.put("username", sessionManager.getFullName());
            try {
                long currentTimestamp = new Date().getTime();
                // Epoch milliseconds taken when the JSON is built, not when it is sent.
                jsonObject.put("createdAt", currentTimestamp);
            } catch (Exception ignore) {
            }
            try {
                jsonObject.put("OSVersion", Build.VERSION.RELEASE);
            } catch (Exception ex) {
                Log.d("failed_OSVersion", ex.toString());
            }
            // The post runs on AsyncTask's default serial executor, so postEvent returns before
            // the request completes.
            AsyncTask.execute(() -> {
                try {
                    ApiClient.getClient().postEventLog(jsonObject.toString(), new DataSource.PostEventLogCallBack() {
                        @Override
                        public void onSuccess(String success) {
                            Log.d("EVENT-TAG", success);
                        }

                        @Override
                        public void onFailure(String error) {
                            Log.d("EVENT-TAG", error);
                        }
                    });
                } catch (Exception e) {
                    Log.d("EVENT-TAG", "Error during network request: " + e);
                }
            });
        } catch (Exception e) {
            Log.d("EVENT-TAG", "Error while creating save coupon json object " + e);
        }
    }
}
