/*
 * Retrofit interface with one GET to customer/startpage, taking region as a query parameter and
 * answered as RetCode.
 */
package com.telrevio.healthy.gps_new.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {

    @GET("customer/startpage")
    Call<RetCode> checkAdRepo(@Query("region") String region);
}
