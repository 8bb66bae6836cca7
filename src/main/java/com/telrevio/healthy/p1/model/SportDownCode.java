/*
 * Extends RetCode with a content list of SportData records, read and replaced through its getter
 * and setter.
 */
package com.telrevio.healthy.p1.model;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class SportDownCode extends RetCode {

    private List<SportData> content;

    public List<SportData> getContent() {
        return content;
    }

    public void setContent(List<SportData> content) {
        this.content = content;
    }
}
