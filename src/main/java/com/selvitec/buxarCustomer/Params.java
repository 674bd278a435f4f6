package com.selvitec.buxarCustomer;

public class Params {
    public static boolean isProduction = true;
    /**
     * Computed once at class load; later isProduction changes leave it unchanged.
     */
    public static final String BASE_URL = isProduction ? "https://api-prod.example/api/" : "https://api-staging.example/api/";
}
