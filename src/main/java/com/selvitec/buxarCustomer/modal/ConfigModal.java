/*
 * Holds a configuration response that Gson parses. It has a top-level success flag and a Data
 * block with circle, start-character, name and length settings. Data also holds a nested
 * CustomerApp block with update and version numbers. Gson fills each field by reflection from the
 * JSON key in its @SerializedName, so fields can be renamed but the annotation strings must match
 * the server's keys. Keys missing from the JSON leave Java defaults: false, 0 or null.
 */
package com.selvitec.buxarCustomer.modal;

import com.google.gson.annotations.SerializedName;

public class ConfigModal {

    /**
     * Stays false when the key is absent, so false alone does not tell a failed call from a body
     * without the flag.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("circle")
        private String circle;

        @SerializedName("startCharacter")
        private String startCharacter;

        @SerializedName("fullName")
        private String fullName;

        /**
         * A quoted whole number such as "8" is read as 8, but a non-whole value such as 8.5 makes
         * Gson's int parsing fail.
         */
        @SerializedName("length")
        private int length;

        @SerializedName("customerApp")
        private CustomerApp customerApp;

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public String getStartCharacter() {
            return startCharacter;
        }

        public void setStartCharacter(String startCharacter) {
            this.startCharacter = startCharacter;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public CustomerApp getCustomerApp() {
            return customerApp;
        }

        public void setCustomerApp(CustomerApp customerApp) {
            this.customerApp = customerApp;
        }
    }

    public static class CustomerApp {

        @SerializedName("forceUpdate")
        private int forceUpdate;

        /**
         * The JSON key starts with a capital A, unlike the field, so only the annotation decides
         * the match.
         */
        @SerializedName("AppVersion")
        private int appVersion;

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public int getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(int appVersion) {
            this.appVersion = appVersion;
        }
    }

}
