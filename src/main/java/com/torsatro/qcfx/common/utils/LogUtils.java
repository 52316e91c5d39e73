/*
 * Writes debug messages to the Android log, all under the one tag QCFX_LOG.
 */
package com.torsatro.qcfx.common.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String msg) {
        Log.d("QCFX_LOG", msg);
    }
}
