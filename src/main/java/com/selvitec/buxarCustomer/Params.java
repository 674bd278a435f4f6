package com.selvitec.buxarCustomer;

public class Params {
    public static boolean isProduction = true;
    /**
     * Computed once at class load; later isProduction changes leave it unchanged. A "buxar.baseUrl"
     * system property, when given, takes the place of that choice.
     */
    public static final String BASE_URL = System.getProperty("buxar.baseUrl",
            isProduction ? "https://api-prod.example/api/" : "https://api-staging.example/api/");
}
