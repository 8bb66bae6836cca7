/*
 * Empty PlainActivity subclass; its screen shows "SearchDeviceActivity".
 */
package com.telrevio.healthy.activity.device;

import com.telrevio.healthy.activity.common.PlainActivity;

public class SearchDeviceActivity extends PlainActivity {
}
