/*
 * Stand-in for the channel SDK's splash screen: a plain solid-colour screen that calls
 * onSplashStop() after a short delay.
 */
package com.sum.wsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class WanSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, 1500L);
    }

    public abstract void onSplashStop();
}
