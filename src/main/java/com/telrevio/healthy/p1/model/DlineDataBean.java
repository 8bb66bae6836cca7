/*
 * Holds one point, a timestamp and a value, plus public position, display and type fields that
 * callers fill in after construction.
 */
package com.telrevio.healthy.p1.model;

import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;

public class DlineDataBean {
    public long time;//时间戳 秒
    public float value;//值
    public int realX;
    public int realY;
    public boolean showXTime;
    public int type;

    public int direction;

    public DlineDataBean(long time, float value) {
        this.time = time;
        this.value = value;
    }

    /**
     * Only time is converted: it is multiplied by 1000 before DataTimeUtils.getHM. type and
     * direction are not printed.
     */
    @Override
    public String toString() {
        return "DlineDataBean{" +
                "time=" + DataTimeUtils.getHM(time * 1000) +
                ", value=" + value +
                ", realX=" + realX +
                ", realY=" + realY +
                ", showXTime=" + showXTime +
                '}';
    }
}
