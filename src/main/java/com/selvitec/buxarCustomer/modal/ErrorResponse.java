/*
 * Carries the message from an error body, which Gson fills by reflection since no setter exists.
 */
package com.selvitec.buxarCustomer.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
