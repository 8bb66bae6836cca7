// Stands in for KLog (com.socks.library), not served by any registry here: logs through android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void e(String msg) {
        Log.e("KLog", msg);
    }
}
