/*
 * PlainActivity subclass with no code; shows "NewHardwareUpdateActivity1".
 */
package com.telrevio.healthy.activity.device;

import com.telrevio.healthy.activity.common.PlainActivity;

public class NewHardwareUpdateActivity1 extends PlainActivity {
}
