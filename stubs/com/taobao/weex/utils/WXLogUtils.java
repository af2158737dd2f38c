/*
 * Stand-in for the uni-app (Weex) host's logger, which no registry serves here: it writes to
 * android.util.Log.
 */
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {

    public static void e(String msg) {
        Log.e("weex", msg);
    }
}
