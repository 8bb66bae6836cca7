/*
 * Adds nothing to PlainActivity, so it shows only "Forgetpassword_activity".
 */
package com.telrevio.healthy.activity;

import com.telrevio.healthy.activity.common.PlainActivity;

public class Forgetpassword_activity extends PlainActivity {
}
