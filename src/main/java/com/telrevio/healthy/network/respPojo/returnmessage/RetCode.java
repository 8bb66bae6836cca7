/*
 * Holds a response's return code, filled by Gson and read-only here.
 */
package com.telrevio.healthy.network.respPojo.returnmessage;

public class RetCode {

    private int retCode;

    public int getRetCode() {
        return retCode;
    }
}
