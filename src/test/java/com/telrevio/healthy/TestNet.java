/*
 * Shared test helpers. One starts the local ApiServerStandIn and points the api.base.url system
 * property at it. The other polls a condition while draining the main looper, where network
 * callbacks land.
 */
package com.telrevio.healthy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ApiServerStandIn;

/** The server stand-in for tests, and waiting for network callbacks on the main looper. */
public final class TestNet {

    public static ApiServerStandIn startServer(File dataDir) throws IOException {
        ApiServerStandIn server = ApiServerStandIn.start(0, dataDir);
        // Set before the code under test builds its requests, so calls go to this server's base
        // URL.
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    public static void waitFor(BooleanSupplier cond) {
        // The deadline is 10 seconds; fail throws an error, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles first so posted callbacks run before each check. The 20 ms sleep below gives
            // background threads time between polls.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
