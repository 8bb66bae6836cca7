/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.telrevio.healthy.network.reqpojo.scale;

public class ScaleCleanWifi {
}
