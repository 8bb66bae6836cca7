/*
 * Empty subclass; PlainActivity puts "SedentaryActivity" on screen.
 */
package com.telrevio.healthy.activity;

import com.telrevio.healthy.activity.common.PlainActivity;

public class SedentaryActivity extends PlainActivity {
}
