/*
 * Gson fills a response's return code and file URL, which are then read-only.
 */
package com.telrevio.healthy.moldel;

public class UpSDFileCode {

    private int retCode;
    private String url;

    public int getRetCode() {
        return retCode;
    }

    public String getUrl() {
        return url;
    }
}
