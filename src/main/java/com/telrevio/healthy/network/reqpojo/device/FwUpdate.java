/*
 * Declares an empty public class with no members of its own.
 */
package com.telrevio.healthy.network.reqpojo.device;

public class FwUpdate {
}
