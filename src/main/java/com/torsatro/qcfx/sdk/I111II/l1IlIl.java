/*
 * Shows a toast with the SDK logic's static_ context, which must be set first; a duration of 0 is
 * Toast.LENGTH_SHORT.
 */
package com.torsatro.qcfx.sdk.I111II;

import android.widget.Toast;

import com.torsatro.qcfx.sdk.I1II1.I1llII;

/**
 * 提示
 */
public class l1IlIl {

    public static void do_(String msg, int duration) {
        Toast.makeText(I1llII.else_().static_, msg, duration).show();
    }
}
