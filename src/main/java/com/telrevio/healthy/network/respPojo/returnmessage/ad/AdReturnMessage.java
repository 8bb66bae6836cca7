/*
 * Declares an empty public class with no members of its own.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.ad;

public class AdReturnMessage {
}
