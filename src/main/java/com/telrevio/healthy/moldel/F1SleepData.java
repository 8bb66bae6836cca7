/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.telrevio.healthy.moldel;

public class F1SleepData {
}
