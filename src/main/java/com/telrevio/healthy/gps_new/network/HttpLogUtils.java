/*
 * OkHttp interceptor. Until setLevel(Level.CUSTOM) is called, level stays null and requests pass
 * through without logging. With CUSTOM it logs the method and URL, then the response code or the
 * IOException.
 */
package com.telrevio.healthy.gps_new.network;

import com.telrevio.healthy.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its outcome (CUSTOM: the request line, then the answer's code or the
 * failure).
 */
public class HttpLogUtils implements Interceptor {

    public enum Level {CUSTOM}

    private Level level;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any level other than CUSTOM, null included, forwards the request unlogged.
        if (level != Level.CUSTOM) {
            return chain.proceed(request);
        }
        LogUtil.d("HttpLogUtils", "--> " + request.method() + " " + request.url());
        try {
            Response response = chain.proceed(request);
            LogUtil.d("HttpLogUtils", "<-- " + response.code() + " " + request.url());
            return response;
        } catch (IOException e) {
            LogUtil.d("HttpLogUtils", "<-- HTTP FAILED: " + e);
            // Rethrown after logging, so the caller still sees the failure.
            throw e;
        }
    }
}
