/*
 * Makes the app's HTTP calls to the server at Params.BASE_URL and turns each raw string response
 * into a model object or an error message for a callback. One lazily created instance builds a
 * single OkHttpClient, which adds a device header to every request, and a single Retrofit service
 * from ApiInterface. The three fetch methods check connectivity, log the request as a curl
 * command, then enqueue the call. Their callbacks receive either the parsed data or a message and
 * header pair taken from the error body through JSONObjectDecode. postEventLog sends logs without
 * the connectivity check and reports results as a single string.
 */
package com.selvitec.buxarCustomer.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvitec.buxarCustomer.Params;
import com.selvitec.buxarCustomer.modal.ConfigModal;
import com.selvitec.buxarCustomer.modal.ErrorResponse;
import com.selvitec.buxarCustomer.modal.PropertyDetailsModal;
import com.selvitec.buxarCustomer.modal.SearchModal;
import com.selvitec.buxarCustomer.utils.Utility;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient implements DataSource {
    /**
     * Plain Gson shared by every method and used to parse successful response strings into model
     * classes.
     */
    public static final Gson GSON = new Gson();
    /**
     * Created on the first getClient call and kept for the rest of the process.
     */
    private static ApiClient apiClient = null;
    public ApiInterface apiInterface;

    /**
     * Private so that instances come only from getClient.
     */
    private ApiClient() {

        // connectTimeout limits opening the connection to 20 s, while callTimeout caps the whole
        // call at 60 s, including reading the body, so a slow server ends in onFailure.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NotNull
                    @Override
                    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                        Request original = chain.request();
                        // newBuilder keeps the original method, URL, body and headers; addHeader
                        // appends the device header rather than replacing one of that name.
                        Request request = original.newBuilder()
                                .addHeader("device", "mobile")
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Converter order matters: Retrofit uses the first factory that accepts a type, so String
        // bodies and String responses go through ScalarsConverterFactory, and the lenient Gson is
        // reached only for other types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Params.BASE_URL)
                .client(okClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Retrofit builds the ApiInterface implementation at run time from its annotations.
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Returns the shared instance and creates it on the first call.
     */
    public static ApiClient getClient() {
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        return apiClient;
    }

    // Fetch the customer app config
    @Override
    public void getDeviceConfig(GetDeviceConfigCallback callback) {
        // With no connection, onFailure runs at once on the calling thread and no request is made.
        if (Utility.isInternetAvailable()) {

            Call<String> call = apiInterface.getDeviceConfig();
            // call.request() builds the request without sending it, so it can be logged before
            // enqueue.
            logRequest("getDeviceConfig", call.request());
            // enqueue sends the call on OkHttp's background threads, and on Android Retrofit
            // delivers onResponse and onFailure on the main thread.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                    // isSuccessful means a 2xx status code.
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body();
                            // A null or empty body makes fromJson return null, so getData throws
                            // and the catch reports a failure.
                            ConfigModal configModal = GSON.fromJson(result, ConfigModal.class);
                            // onSuccess runs before the event is logged, so an exception thrown
                            // inside the caller's onSuccess is also caught and reported through
                            // onFailure.
                            callback.onSuccess(configModal.getData());
                            Utility.addEvents("getDeviceConfig Success", "Response : " + result);
                        } catch (Exception e) {
                            callback.onFailure("System currently not available", e.getMessage());
                            Utility.addEvents("getDeviceConfig Failed", "Try-Catch Exception : " + e);
                        }
                    } else {
                        try {
                            // errorBody holds the body of a non-2xx response; string() reads all
                            // of it and can be called only once.
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                String errorResponse = responseBody.string();
                                JSONObjectDecode jsonSingleObjectDecode = new JSONObjectDecode();
                                // Both values come back as empty strings when the body isn't JSON
                                // or lacks the key; for example {"message":"Not found"} gives
                                // error "Not found" and header "".
                                String error = jsonSingleObjectDecode.commonErrorResponse(errorResponse);
                                String errorHeader = jsonSingleObjectDecode.commonErrorResponseHeader(errorResponse);
                                Utility.addEvents("getDeviceConfig failed", "Response " + errorResponse);
                                callback.onFailure(error, errorHeader);
                            } else {
                                callback.onFailure("System currently not available", "Request was unsuccessful");
                                Utility.addEvents("getDeviceConfig Failed", "Request return not successful");
                            }
                        } catch (Exception e) {
                            callback.onFailure("System currently not available", "Request was unsuccessful");
                            Utility.addEvents("getDeviceConfig Failed", "Request return not successful");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    callback.onFailure("System currently not available", t.getMessage());
                    Utility.addEvents("getDeviceConfig Failed", "Request failed " + t);
                }
            });

        } else {
            callback.onFailure("No Internet Connection", "Please check your internet connection and try again.");
            Utility.addEvents("getDeviceConfig failed", "No internet connection available.");
        }
    }

    /**
     * Follows the same flow as getDeviceConfig, with the QR string placed in the URL path.
     */
    @Override
    public void getPropertyDetails(String qrString, GetPropertyDetailsCallback callback) {
        if (Utility.isInternetAvailable()) {

            // Retrofit percent-encodes the path value, so a slash inside qrString stays within one
            // path segment.
            Call<String> call = apiInterface.getPropertyDetails(qrString);
            logRequest("getPropertyDetails", call.request());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body();
                            PropertyDetailsModal propertyDetailsModal = GSON.fromJson(result, PropertyDetailsModal.class);
                            callback.onSuccess(propertyDetailsModal.getData());
                            Utility.addEvents("getPropertyDetails Success", "Response : " + result);
                        } catch (Exception e) {
                            callback.onFailure("System currently not available", e.getMessage());
                            Utility.addEvents("getPropertyDetails Failed", "Try-Catch Exception : " + e);
                        }
                    } else {
                        try {
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                String errorResponse = responseBody.string();
                                JSONObjectDecode jsonSingleObjectDecode = new JSONObjectDecode();
                                String error = jsonSingleObjectDecode.commonErrorResponse(errorResponse);
                                String errorHeader = jsonSingleObjectDecode.commonErrorResponseHeader(errorResponse);
                                Utility.addEvents("getPropertyDetails failed", "Response " + errorResponse);
                                callback.onFailure(error, errorHeader);
                            } else {
                                callback.onFailure("System currently not available", "Request was unsuccessful");
                                Utility.addEvents("getPropertyDetails Failed", "Request return not successful");
                            }
                        } catch (Exception e) {
                            callback.onFailure("System currently not available", "Request was unsuccessful");
                            Utility.addEvents("getPropertyDetails Failed", "Request return not successful");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    callback.onFailure("System currently not available", t.getMessage());
                    Utility.addEvents("getPropertyDetails Failed", "Request failed " + t);
                }
            });

        } else {
            callback.onFailure("No Internet Connection", "Please check your internet connection and try again.");
            Utility.addEvents("getPropertyDetails failed", "No internet connection available.");
        }
    }

    /**
     * Follows the same flow with the search text and page sent as query parameters; its
     * error-response log entries also record the query.
     */
    @Override
    public void searchProperty(String str, int page, SearchPropertyCallback callback) {
        if (Utility.isInternetAvailable()) {
            // Retrofit leaves out a query parameter whose value is null, so a null str sends only
            // page.
            Call<String> call = apiInterface.searchProperty(str, page);
            logRequest("searchProperty", call.request());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body();
                            SearchModal searchModal = GSON.fromJson(result, SearchModal.class);
                            callback.onSuccess(searchModal.getData());
                            Utility.addEvents("searchProperty Success", "Response : " + result);
                        } catch (Exception e) {
                            callback.onFailure("System currently not available", e.getMessage());
                            Utility.addEvents("searchProperty Failed", "Try-Catch Exception : " + e);
                        }
                    } else {
                        try {
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                String errorResponse = responseBody.string();
                                JSONObjectDecode jsonSingleObjectDecode = new JSONObjectDecode();
                                String error = jsonSingleObjectDecode.commonErrorResponse(errorResponse);
                                String errorHeader = jsonSingleObjectDecode.commonErrorResponseHeader(errorResponse);
                                Utility.addEvents("searchProperty failed", "Query " + str + ", Response " + errorResponse);
                                callback.onFailure(error, errorHeader);
                            } else {
                                Utility.addEvents("searchProperty failed", "Query " + str + ", Response Null");
                                callback.onFailure("System currently not available", "Request was unsuccessful");
                            }
                        } catch (Exception e) {
                            Utility.addEvents("searchProperty failed", "Query " + str + ", Response " + e);
                            callback.onFailure("System currently not available", "Request was unsuccessful");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    callback.onFailure("System currently not available", t.getMessage());
                    Utility.addEvents("searchProperty Failed", "Request failed " + t);
                }
            });
        } else {
            callback.onFailure("No Internet Connection", "Please check your internet connection and try again.");
            Utility.addEvents("searchProperty failed", "No internet connection available.");
        }
    }

    /**
     * Builds a curl command line that matches the request and writes it to the debug log under
     * TAG. The request comes from call.request(), before interceptors run, so the device header
     * added by the interceptor does not appear in it.
     */
    public static void logRequest(String TAG, Request request) {
        StringBuilder curlCmd = new StringBuilder("curl -X ");
        curlCmd.append(request.method()).append(" ");

        // Add URL
        curlCmd.append("'").append(request.url()).append("' ");

        // Add headers
        for (String headerName : request.headers().names()) {
            // names() yields each header name once and header() returns its last value, so a
            // header sent twice appears once with its last value.
            String headerValue = request.header(headerName);
            curlCmd.append("-H '").append(headerName).append(": ").append(headerValue).append("' ");
        }

        // Add request body
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                // Writing the body into an in-memory Buffer reads it without sending it; for the
                // GET calls logged here the body is null and this step is skipped.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String body = buffer.readUtf8();
                curlCmd.append("--data '").append(body).append("' ");
            } catch (IOException e) {
                Log.d("TAG", "logRequest-Body-exception: " + e);
            }
        }
        Log.d(TAG, "logRequest: " + curlCmd);
    }

    /**
     * Posts the given string as the raw request body and reports either a fixed success word or a
     * single message. It makes no connectivity check and neither logs the request nor records
     * events.
     */
    @Override
    public void postEventLog(String logs, PostEventLogCallBack callBack) {
        Call<String> call = apiInterface.postEventLog(logs);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                try {
                    // Success needs both a 2xx status and "status": true. A 2xx response with a
                    // null body is a failure.
                    if (response.isSuccessful()) {
                        String result = response.body();
                        if (result != null) {
                            JSONObject jsonObj = new JSONObject(result);
                            // getBoolean throws JSONException when status is missing or can't be
                            // read as a boolean; the outer catch reports that as "Error: " plus
                            // the exception.
                            boolean status = jsonObj.getBoolean("status");
                            if (status) {
                                callBack.onSuccess("Success");
                            } else {
                                try {
                                    // When status is false, the message is read from the errors
                                    // object parsed as ErrorResponse, and any problem there falls
                                    // back to the fixed message.
                                    Object errorObjectResponse = jsonObj.get("errors");
                                    ErrorResponse errorData = GSON.fromJson(errorObjectResponse.toString(), ErrorResponse.class);
                                    callBack.onFailure(errorData.getMessage());
                                } catch (Exception e) {
                                    callBack.onFailure("System currently not available");
                                }
                            }
                        } else {
                            callBack.onFailure("System currently not available");
                        }
                    } else {
                        // try-with-resources closes the error body once it has been read.
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorResponse = responseBody.string();
                                if (!errorResponse.trim().isEmpty()) {
                                    JSONObject jObjError = new JSONObject(errorResponse);
                                    // Expects an error body shaped like
                                    // {"errors":{"message":"..."}}; any other shape throws
                                    // JSONException, which the catch below passes on as its own
                                    // message.
                                    callBack.onFailure(jObjError.getJSONObject("errors").getString("message"));
                                } else {
                                    callBack.onFailure("System currently not available");
                                }
                            } else {
                                callBack.onFailure("System currently not available");
                            }
                        } catch (Exception e) {
                            callBack.onFailure(e.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    callBack.onFailure("Error: " + e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                callBack.onFailure(t.getMessage());
            }
        });
    }
}
