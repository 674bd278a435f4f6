/*
 * Declares the four server endpoints as Retrofit calls relative to the base URL, each returning
 * the raw body as a String for ApiClient to parse. Three are GETs that differ in how input is
 * sent, as nothing, a path segment or query parameters, and one POSTs a string body.
 */
package com.selvitec.buxarCustomer.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    //  To get Config API
    @Headers({"Content-Type: application/json"})
    @GET("get-customer-app-config-data")
    Call<String> getDeviceConfig();

    //  To get Property Details API
    @Headers({"Content-Type: application/json"})
    @GET("get-customer-app-property-details/{qrString}")
    Call<String> getPropertyDetails(
            @Path("qrString") String qrString
    );

    //  To Search Property API
    @Headers({"Content-Type: application/json"})
    @GET("search-qr-code")
    Call<String> searchProperty(
            @Query("search") String str,
            @Query("page") int page
    );

    //  To Post Event API
    @Headers({"Content-Type: application/json"})
    @POST("add-api-logs")
    Call<String> postEventLog(
            @Body String jsonBody
    );
}
