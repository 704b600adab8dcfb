/*
 * Declares the app's HTTP calls as a Retrofit interface, and each call takes a Kotlin Continuation
 * that receives its typed response. Five calls take their full address through @Url, and only
 * detectBird uses a relative path. Defaults fills in omitted arguments by mask and then delegates
 * to the interface method.
 */
package com.welnonia.finder.data.network;

import com.welnonia.finder.data.model.BirdLibrary;
import com.welnonia.finder.data.model.Country;
import com.welnonia.finder.data.model.response.BirdNetResponse;
import com.welnonia.finder.data.model.response.DetectBirdResponse;
import com.welnonia.finder.data.model.response.SearchResponse;
import com.welnonia.finder.data.model.response.SignetResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import app.media.RemoteSettings;

public interface AppApi {

    @GET
    Object getCountries(@Url String url, Continuation<? super List<Country>> continuation);

    /**
     * The signet argument is sent as a query parameter of that name on the given url.
     */
    @GET
    Object getDataByCountry(@Url String url, @Query("signet") String signet, Continuation<? super SignetResponse> continuation);

    @GET
    Object getBirdLibrary(@Url String url, Continuation<? super BirdLibrary> continuation);

    /**
     * page is a primitive int, so it is always sent, while a null query would be left out by
     * Retrofit.
     */
    @GET
    Object searchBird(@Url String url, @Query("q") String query, @Query("page") int page, Continuation<? super SearchResponse> continuation);

    /**
     * The body goes out unchanged, with no multipart wrapping from Retrofit, and the boundary
     * travels as a header literally named boundary.
     */
    @POST
    Object detectBirdNet(@Url String url, @Header("boundary") String boundary, @Body RequestBody fileRequestBody, Continuation<? super BirdNetResponse> continuation);

    /**
     * The path bird resolves against the client's base URL, and the file is sent as one part of a
     * multipart form.
     */
    @POST("bird")
    @Multipart
    Object detectBird(@Part MultipartBody.Part file, Continuation<? super DetectBirdResponse> continuation);

    /**
     * Fills in default arguments. Bit 1 of mask replaces the first argument, and bit 2 replaces the
     * second. A non-null marker always throws.
     */
    final class Defaults {

        public static Object getCountries(AppApi appApi, String url, Continuation continuation, int mask, Object marker) {

            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCountries");
            }

            // Example: mask 0 keeps the caller's url, while mask 1 discards it for the fixed
            // address.
            if ((mask & 1) != 0) {

                url = "https://bird-library.example/api/allZone";
            }

            return appApi.getCountries(url, continuation);
        }

        /**
         * With mask 3, both the upload address and the boundary are replaced. With mask 2, only the
         * boundary comes from RemoteSettings.
         */
        public static Object detectBirdNet(AppApi appApi, String url, String boundary, RequestBody requestBody, Continuation continuation, int mask, Object marker) {

            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: detectBirdNet");
            }

            if ((mask & 1) != 0) {

                url = "https://birdnet.cornell.edu/api2/upload";
            }

            if ((mask & 2) != 0) {

                // Read from RemoteSettings on each call and not cached here.
                boundary = RemoteSettings.INSTANCE.getBoundary();
            }

            return appApi.detectBirdNet(url, boundary, requestBody, continuation);
        }
    }
}
