/*
 * Declares an empty public class with no members of its own.
 */
package com.telrevio.healthy.network.reqpojo.appversion;

public class AppInfo {
}
