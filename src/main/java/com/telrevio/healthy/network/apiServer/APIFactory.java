/*
 * Wraps a Retrofit client for the API interface, with Gson conversion, and hands out Call objects
 * that the caller runs. getInstance rebuilds the client whenever the base URL differs from the one
 * it was built with. A changed property therefore takes effect on the next getInstance, while
 * factories already held keep their old URL. Each method forwards its arguments unchanged, except
 * downSportData, which splits a SportDownSend into uid, ds and st.
 */
package com.telrevio.healthy.network.apiServer;

import android.os.Handler;
import android.os.Looper;

import com.telrevio.healthy.moldel.UpSDFileCode;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.p1.model.SportData;
import com.telrevio.healthy.p1.model.SportDownCode;
import com.telrevio.healthy.p1.model.SportDownSend;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls on API. The base URL is the system property api.base.url (read again on each
 * getInstance); callbacks run on the main looper.
 */
public class APIFactory {

    private static APIFactory instance;
    private final String baseUrl;
    private final API api;

    private APIFactory(String baseUrl) {
        this.baseUrl = baseUrl;
        // Posting each callback Runnable to a Handler on the main looper makes enqueue callbacks
        // run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable r) {
                        handler.post(r);
                    }
                })
                .build().create(API.class);
    }

    /** The server's base URL: the system property api.base.url, or the vendor's server. */
    public static String getBaseUrl() {
        // A value set for api.base.url must end in a slash, or Retrofit.Builder.baseUrl throws
        // IllegalArgumentException when the factory is built.
        return System.getProperty("api.base.url", "https://api.vendor.example/venus/");
    }

    public static synchronized APIFactory getInstance() {
        String url = getBaseUrl();
        // For example, if the property changes from A to B, the next call builds a new factory for
        // B, while repeated calls with B return that same object.
        if (instance == null || !instance.baseUrl.equals(url)) instance = new APIFactory(url);
        return instance;
    }

    public Call<UpSDFileCode> get61FileUrl(long uid, String recordDate, String dataFrom) {
        return api.get61FileUrl(uid, recordDate, dataFrom);
    }

    public Call<UpSDFileCode> get62FileUrl(long uid, String recordDate, String dataFrom) {
        return api.get62FileUrl(uid, recordDate, dataFrom);
    }

    public Call<ResponseBody> downLoadFile(String url, String acceptEncoding) {
        return api.downloadFile(url, acceptEncoding);
    }

    /**
     * Throws NullPointerException if send is null, before any request is made.
     */
    public Call<SportDownCode> downSportData(SportDownSend send) {
        return api.sportDownRepo(send.getUid(), send.getDs(), send.getSt());
    }

    public Call<RetCode> upSportData(List<SportData> records) {
        return api.sportUpRepo(records);
    }
}
