/*
 * Holds a single step count in a public field, with no behaviour of its own.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class GPS_STEP {
    public int step_count;

}
