package com.telrevio.healthy.activity.login;

import com.telrevio.healthy.activity.common.PlainActivity;

/**
 * Stand-in for the sign-in screen, which is outside this part: it only opens.
 */
public class Login_activity extends PlainActivity {
}
