/*
 * Splash screen built on WanSplashActivity. When the parent signals that the splash has stopped,
 * it reads the game's main Activity class name from the manifest meta-data key HJYJumpMainActivity
 * and starts that Activity.
 */
package com.torsatro.gamesdk.channel;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sum.wsdk.WanSplashActivity;

public class SplashActivity extends WanSplashActivity {

    private String[] mImages;
    private int mOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSplashStop() {
        jump();
    }

    /**
     * 闪屏结束后跳转到清单 meta-data 中配置的游戏主Activity
     */
    private void jump() {
        // Stays empty when the package info can't be read, metaData is null or the key is missing,
        // which leads to the toast branch below.
        String clazzName = "";
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData != null ? info.metaData.get("HJYJumpMainActivity") : null;
            if (value != null) {
                clazzName = String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("SplashActivity", "PackageManager.NameNotFoundException");
        }
        if (!TextUtils.isEmpty(clazzName)) {
            try {
                // The meta-data value must be a fully qualified class name; otherwise
                // Class.forName throws and the exception is only logged.
                Class<?> clazz = Class.forName(clazzName);
                Intent intent = new Intent(SplashActivity.this, clazz);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                Log.d("SplashActivity", "ClassNotFoundException");
            }
            // Runs whether or not the start succeeded, so a wrong class name closes the splash
            // without opening the game.
            finish();
        } else {
            // With no class configured, the splash is not finished and stays on screen showing
            // this message.
            Toast toast = Toast.makeText(this, "JumpGameActivity不能为空", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        }
    }

    private void hideVirtualButtons() {
        // The immersive flags exist only from API 19 (KitKat), so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void getOrientation() {
        // Stores the display rotation, one of the Surface.ROTATION_* values, rather than a screen
        // orientation constant.
        mOrientation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }
}
