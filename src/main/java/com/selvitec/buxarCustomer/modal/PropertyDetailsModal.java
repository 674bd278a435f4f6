/*
 * Maps a property-details response from JSON through Gson: a success flag and one Data object.
 * Data describes a property, its tax and payment figures, document links, side images and a list
 * of FloorDetail entries. Each field is filled by reflection from the key in its @SerializedName,
 * so only the annotation strings must match the server, and several differ in spelling or case
 * from the Java names. Most values are kept as strings, including money amounts, while plot area,
 * built-up area, paid amount and floor area are ints. Keys absent from the JSON leave false, 0 or
 * null.
 */
package com.selvitec.buxarCustomer.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer object exposes only getters, so its two fields are set by Gson's reflection rather
 * than by callers.
 */
public class PropertyDetailsModal {

    /**
     * Remains false both when the server sends false and when the key is missing from the body.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * Null when the JSON has no data key or its value is null, so callers should check it before
     * calling Data getters.
     */
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /**
     * Declared as a non-static inner class, so creating one with new in Java needs an enclosing
     * PropertyDetailsModal instance, as in outer.new Data().
     */
    public class Data {

        @SerializedName("mobileno")
        private String mobileno;

        /**
         * Separate from propertyID: the two come from different JSON keys and nothing in this
         * class links them.
         */
        @SerializedName("pid")
        private String pid;

        @SerializedName("propertyID")
        private String propertyID;

        @SerializedName("formNumber")
        private String formNumber;

        @SerializedName("ownerName")
        private String ownerName;

        /**
         * The JSON key is all lower case, wardno, while the Java name is camel-cased; renaming the
         * field is harmless but the annotation string must stay as the server sends it.
         */
        @SerializedName("wardno")
        private String wardNo;

        /**
         * Gson matches keys exactly, so the mixed-case spelling roadonwhichLocated must be kept in
         * the annotation even though the field is spelled differently.
         */
        @SerializedName("roadonwhichLocated")
        private String roadOnWhichLocated;

        /**
         * These three keys, like wardno, are all lower case while the fields are camel-cased.
         */
        @SerializedName("typeofroad")
        private String typeOfRoad;

        @SerializedName("propertytype")
        private String propertyType;

        @SerializedName("typeofuse")
        private String typeOfUse;

        /**
         * Parsed as an int, so a quoted whole number such as "1200" is read as 1200, but a
         * non-whole value such as 1200.5 makes Gson fail the whole parse.
         */
        @SerializedName("areaofplot")
        private int areaOfPlot;

        /**
         * Follows the same int rules as areaOfPlot; it is stored as received and is not computed
         * here from the floorDetails areas.
         */
        @SerializedName("totalBuiltUpArea")
        private int totalBuiltUpArea;

        /**
         * The JSON key is acquisitionData while the field and its accessors say Date; only the
         * annotation decides what Gson reads.
         */
        @SerializedName("acquisitionData")
        private String acquisitionDate;

        /**
         * Coordinates stay strings here; callers needing numbers must parse them, and an absent
         * key leaves null.
         */
        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        /**
         * Held as a String, not an int, so a value such as "1998" comes back as text.
         */
        @SerializedName("yearOfConstruction")
        private String yearOfConstruction;

        @SerializedName("propertyUsageType")
        private String propertyUsageType;

        /**
         * The fields from tradeLicense through jalNal are plain strings, and nothing in this class
         * checks which values they hold.
         */
        @SerializedName("tradeLicense")
        private String tradeLicense;

        @SerializedName("mobileTower")
        private String mobileTower;

        @SerializedName("advertisementFee")
        private String advertisementFee;

        @SerializedName("indraAwaas")
        private String indraAwaas;

        @SerializedName("garbage")
        private String garbage;

        @SerializedName("jalNal")
        private String jalNal;

        @SerializedName("address")
        private String address;

        /**
         * Money amounts from here to totalPayableAmount are Strings. Gson keeps a JSON string as
         * is and stores a numeric token such as 1250.50 as the text "1250.50", so arithmetic needs
         * parsing first.
         */
        @SerializedName("currentPropertyTax")
        private String currentPropertyTax;

        @SerializedName("totalRebate")
        private String totalRebate;

        @SerializedName("interest")
        private String interest;

        @SerializedName("totalArrearTax")
        private String totalArrearTax;

        @SerializedName("penalty")
        private String penalty;

        @SerializedName("waterConnectionCharge")
        private String waterConnectionCharge;

        @SerializedName("solidWasteManagementCharge")
        private String solidWasteManagementCharge;

        /**
         * Read as sent; nothing in this class checks it against the tax, rebate, interest, arrear,
         * penalty and charge fields above.
         */
        @SerializedName("totalPayableAmount")
        private String totalPayableAmount;

        @SerializedName("paymentMode")
        private String paymentMode;

        @SerializedName("paymentStatus")
        private String paymentStatus;

        @SerializedName("paymentID")
        private String paymentID;

        /**
         * Unlike the amount strings above, this is an int, so a fractional amount such as 99.5
         * fails parsing while 99 or "99" reads as 99.
         */
        @SerializedName("paidAmount")
        private int paidAmount;

        /**
         * The URL fields from here to paymentURL are strings left as received; an absent key gives
         * null, which callers should test before opening a link.
         */
        @SerializedName("closeURL")
        private String closeURL;

        @SerializedName("receiptURL")
        private String receiptURL;

        @SerializedName("demandURL")
        private String demandURL;

        @SerializedName("challanURL")
        private String challanURL;

        @SerializedName("paymentURL")
        private String paymentURL;

        @SerializedName("ownerShipType")
        private String ownerShipType;

        /**
         * Null when the key is missing or null, and an empty list for []; otherwise Gson builds
         * one FloorDetail per JSON array element.
         */
        @SerializedName("floorDetails")
        private List<FloorDetail> floorDetails;

        /**
         * The four side images arrive as strings from keys named west, north, south and east;
         * their format is not checked here.
         */
        @SerializedName("westImage")
        private String westImage;

        @SerializedName("northImage")
        private String northImage;

        @SerializedName("southImage")
        private String southImage;

        @SerializedName("eastImage")
        private String eastImage;

        public String getOwnerShipType() {
            return ownerShipType;
        }

        public void setOwnerShipType(String ownerShipType) {
            this.ownerShipType = ownerShipType;
        }


        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPropertyID() {
            return propertyID;
        }

        public void setPropertyID(String propertyID) {
            this.propertyID = propertyID;
        }

        public String getFormNumber() {
            return formNumber;
        }

        public void setFormNumber(String formNumber) {
            this.formNumber = formNumber;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getWardNo() {
            return wardNo;
        }

        public void setWardNo(String wardNo) {
            this.wardNo = wardNo;
        }

        public String getRoadOnWhichLocated() {
            return roadOnWhichLocated;
        }

        public void setRoadOnWhichLocated(String roadOnWhichLocated) {
            this.roadOnWhichLocated = roadOnWhichLocated;
        }

        public String getTypeOfRoad() {
            return typeOfRoad;
        }

        public void setTypeOfRoad(String typeOfRoad) {
            this.typeOfRoad = typeOfRoad;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public String getTypeOfUse() {
            return typeOfUse;
        }

        public void setTypeOfUse(String typeOfUse) {
            this.typeOfUse = typeOfUse;
        }

        public int getAreaOfPlot() {
            return areaOfPlot;
        }

        public void setAreaOfPlot(int areaOfPlot) {
            this.areaOfPlot = areaOfPlot;
        }

        public int getTotalBuiltUpArea() {
            return totalBuiltUpArea;
        }

        public void setTotalBuiltUpArea(int totalBuiltUpArea) {
            this.totalBuiltUpArea = totalBuiltUpArea;
        }

        public String getAcquisitionDate() {
            return acquisitionDate;
        }

        public void setAcquisitionDate(String acquisitionDate) {
            this.acquisitionDate = acquisitionDate;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getYearOfConstruction() {
            return yearOfConstruction;
        }

        public void setYearOfConstruction(String yearOfConstruction) {
            this.yearOfConstruction = yearOfConstruction;
        }

        public String getPropertyUsageType() {
            return propertyUsageType;
        }

        public void setPropertyUsageType(String propertyUsageType) {
            this.propertyUsageType = propertyUsageType;
        }

        public String getTradeLicense() {
            return tradeLicense;
        }

        public void setTradeLicense(String tradeLicense) {
            this.tradeLicense = tradeLicense;
        }

        public String getMobileTower() {
            return mobileTower;
        }

        public void setMobileTower(String mobileTower) {
            this.mobileTower = mobileTower;
        }

        public String getAdvertisementFee() {
            return advertisementFee;
        }

        public void setAdvertisementFee(String advertisementFee) {
            this.advertisementFee = advertisementFee;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object.
         */
        public List<FloorDetail> getFloorDetails() {
            return floorDetails;
        }

        /**
         * Stores the given reference as is, so later changes to the caller's list also change this
         * object.
         */
        public void setFloorDetails(List<FloorDetail> floorDetails) {
            this.floorDetails = floorDetails;
        }

        public String getIndraAwaas() {
            return indraAwaas;
        }

        public void setIndraAwaas(String indraAwaas) {
            this.indraAwaas = indraAwaas;
        }

        public String getGarbage() {
            return garbage;
        }

        public void setGarbage(String garbage) {
            this.garbage = garbage;
        }

        public String getJalNal() {
            return jalNal;
        }

        public void setJalNal(String jalNal) {
            this.jalNal = jalNal;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCurrentPropertyTax() {
            return currentPropertyTax;
        }

        public void setCurrentPropertyTax(String currentPropertyTax) {
            this.currentPropertyTax = currentPropertyTax;
        }

        public String getTotalRebate() {
            return totalRebate;
        }

        public void setTotalRebate(String totalRebate) {
            this.totalRebate = totalRebate;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getTotalArrearTax() {
            return totalArrearTax;
        }

        public void setTotalArrearTax(String totalArrearTax) {
            this.totalArrearTax = totalArrearTax;
        }

        public String getPenalty() {
            return penalty;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public String getWaterConnectionCharge() {
            return waterConnectionCharge;
        }

        public void setWaterConnectionCharge(String waterConnectionCharge) {
            this.waterConnectionCharge = waterConnectionCharge;
        }

        public String getSolidWasteManagementCharge() {
            return solidWasteManagementCharge;
        }

        public void setSolidWasteManagementCharge(String solidWasteManagementCharge) {
            this.solidWasteManagementCharge = solidWasteManagementCharge;
        }

        public String getTotalPayableAmount() {
            return totalPayableAmount;
        }

        public void setTotalPayableAmount(String totalPayableAmount) {
            this.totalPayableAmount = totalPayableAmount;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentID() {
            return paymentID;
        }

        public void setPaymentID(String paymentID) {
            this.paymentID = paymentID;
        }

        /**
         * Returns 0 both when the paid amount is zero and when the key was absent.
         */
        public int getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(int paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getCloseURL() {
            return closeURL;
        }

        public void setCloseURL(String closeURL) {
            this.closeURL = closeURL;
        }

        public String getReceiptURL() {
            return receiptURL;
        }

        public void setReceiptURL(String receiptURL) {
            this.receiptURL = receiptURL;
        }

        public String getDemandURL() {
            return demandURL;
        }

        public void setDemandURL(String demandURL) {
            this.demandURL = demandURL;
        }

        public String getChallanURL() {
            return challanURL;
        }

        public void setChallanURL(String challanURL) {
            this.challanURL = challanURL;
        }

        public String getPaymentURL() {
            return paymentURL;
        }

        public void setPaymentURL(String paymentURL) {
            this.paymentURL = paymentURL;
        }

        public String getWestImage() {
            return westImage;
        }

        public void setWestImage(String westImage) {
            this.westImage = westImage;
        }

        public String getNorthImage() {
            return northImage;
        }

        public void setNorthImage(String northImage) {
            this.northImage = northImage;
        }

        public String getSouthImage() {
            return southImage;
        }

        public void setSouthImage(String southImage) {
            this.southImage = southImage;
        }

        public String getEastImage() {
            return eastImage;
        }

        public void setEastImage(String eastImage) {
            this.eastImage = eastImage;
        }
    }

    /**
     * Another non-static inner class, one per entry of floorDetails; creating one with new needs
     * an enclosing PropertyDetailsModal instance.
     */
    public class FloorDetail {

        /**
         * The key floorname is all lower case while the field is camel-cased.
         */
        @SerializedName("floorname")
        private String floorName;

        /**
         * An int like the area fields of Data, so a non-whole value such as 85.5 fails parsing
         * while 85 or "85" reads as 85.
         */
        @SerializedName("builtArea")
        private int builtArea;

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public int getBuiltArea() {
            return builtArea;
        }

        public void setBuiltArea(int builtArea) {
            this.builtArea = builtArea;
        }
    }
}
