/*
 * Reads single string fields out of a JSON error body, returning an empty string instead of
 * throwing when the text isn't JSON or the field is absent or null. ApiClient calls the message
 * and header readers on each non-2xx response; the redirect reader looks one level down, inside a
 * data object.
 */
package com.selvitec.buxarCustomer.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectDecode {
    private static final String TAG = JSONObjectDecode.class.getName();

    /**
     * The constructor declares JSONException but runs no code, yet callers still need a try block
     * or a throws clause for it.
     */
    public JSONObjectDecode() throws JSONException {
    }

    public String commonErrorResponse(String jsonResponse) {
        String response = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                // getString turns a non-string value into text, so a numeric message such as 404
                // comes back as "404".
                response = jsonObject.getString("message");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing common error response " + e);
        }
        return response;
    }

    public String commonErrorResponseHeader(String jsonResponse) {
        String response = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            if (jsonObject.has("header") && !jsonObject.isNull("header")) {
                response = jsonObject.getString("header");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing common error response " + e);
        }
        return response;
    }

    public String commonErrorResponseRedirect(String jsonResponse) {
        String response = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                // getJSONObject throws when data is not an object, for example a string, which
                // lands in the catch and yields an empty string.
                JSONObject errorObj = jsonObject.getJSONObject("data");
                if (errorObj.has("redirect") && !errorObj.isNull("redirect")) {
                    response = errorObj.getString("redirect");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing common error response " + e);
        }
        return response;
    }
}
