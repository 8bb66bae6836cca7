package com.telrevio.healthy.gps_new.network;

/**
 * The network probe's answer (read by Gson).
 */
public class RetCode {
    private int retCode;
}
