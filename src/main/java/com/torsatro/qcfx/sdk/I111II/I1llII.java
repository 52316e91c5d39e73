/*
 * Persistent string store in the private SharedPreferences file "qcfx_sdk"; for_ stays null until
 * do_ has run once.
 */
package com.torsatro.qcfx.sdk.I111II;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的键值存储
 */
public class I1llII {

    public static I1llII for_;

    private final SharedPreferences if_;

    private I1llII(Context context) {
        if_ = context.getSharedPreferences("qcfx_sdk", Context.MODE_PRIVATE);
    }

    public static void do_(Context context) {
        for_ = new I1llII(context);
    }

    public String if_(String key) {
        return if_.getString(key, "");
    }

    /**
     * apply writes in the background, so a later if_ call sees the value at once, though it may
     * not yet be on disk.
     */
    public void for__2(String key, String value) {
        if_.edit().putString(key, value).apply();
    }
}
