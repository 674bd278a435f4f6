package com.selvitec.buxarCustomer.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper for the property search, filled by Gson. data is null when the key is absent.
 */
public class SearchModal {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One page of results. properties is null, not an empty list, when the key is absent.
     */
    public static class Data {

        @SerializedName("properties")
        private List<Property> properties;

        public List<Property> getProperties() {
            return properties;
        }
    }

    /**
     * One search result. Absent keys are null; qrCode is the string that opens its details.
     */
    public static class Property {

        @SerializedName("qrCode")
        private String qrCode;

        @SerializedName("oldPropertyID")
        private String oldPropertyID;

        @SerializedName("ownerName")
        private String ownerName;

        @SerializedName("roadName")
        private String roadName;

        @SerializedName("typeOfRoad")
        private String typeOfRoad;

        @SerializedName("propertyYearOfConstruction")
        private String propertyYearOfConstruction;

        @SerializedName("wardName")
        private String wardName;

        public String getQrCode() {
            return qrCode;
        }

        public String getOldPropertyID() {
            return oldPropertyID;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getRoadName() {
            return roadName;
        }

        public String getTypeOfRoad() {
            return typeOfRoad;
        }

        public String getPropertyYearOfConstruction() {
            return propertyYearOfConstruction;
        }

        public String getWardName() {
            return wardName;
        }
    }
}
