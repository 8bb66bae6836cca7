/*
 * Empty class body: no fields and no methods.
 */
package com.telrevio.healthy.activity.myrecord;

public class SepicalPostData {
}
