/*
 * Defines the data operations that ApiClient implements. Each takes a callback instead of
 * returning a value because results arrive asynchronously. The three fetch callbacks deliver a
 * parsed data object or a message and header pair.
 */
package com.selvitec.buxarCustomer.api;

import com.selvitec.buxarCustomer.modal.ConfigModal;
import com.selvitec.buxarCustomer.modal.PropertyDetailsModal;
import com.selvitec.buxarCustomer.modal.SearchModal;

public interface DataSource {
    interface GetDeviceConfigCallback {
        void onSuccess(ConfigModal.Data data);

        void onFailure(String error, String errorHeader);
    }

    void getDeviceConfig(GetDeviceConfigCallback callback);

    interface GetPropertyDetailsCallback {
        void onSuccess(PropertyDetailsModal.Data data);

        void onFailure(String error, String errorHeader);
    }

    void getPropertyDetails(String qrString, GetPropertyDetailsCallback callback);

    interface SearchPropertyCallback {
        void onSuccess(SearchModal.Data data);

        void onFailure(String error, String errorHeader);
    }

    void searchProperty(String str, int page, SearchPropertyCallback callback);

    /**
     * Unlike the others, failure carries only one message; ApiClient passes the word "Success"
     * here, not the response body.
     */
    interface PostEventLogCallBack {
        void onSuccess(String jsonResponse);
        void onFailure(String errors);
    }
    void postEventLog(String logs, PostEventLogCallBack callBack);

}
