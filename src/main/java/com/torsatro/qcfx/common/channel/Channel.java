/*
 * Base for a channel adapter. The SDK logic calls its abstract methods for init, login, logout,
 * payment, role reports and exit, and each result comes back through the ChannelCallBackListener
 * passed in. The lifecycle hooks do nothing here, so a subclass overrides only those its channel
 * needs.
 */
package com.torsatro.qcfx.common.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashMap;

/**
 * 渠道适配的基类: SDK通过它调用渠道SDK, 生命周期方法由子类按需扩展
 */
public abstract class Channel {

    /**
     * The context is not kept, but a subclass must still offer this public one-argument
     * constructor, because the SDK creates it by reflection through getConstructor(Context.class).
     */
    public Channel(Context context) {
    }

    /**
     * Receives the SDK configuration as JSON text, written out again from the parsed config
     * object.
     */
    public abstract void initChannel(String paramsJson);

    public abstract String getSdkPlatform(Context context);

    public abstract void init(Activity activity, HashMap<String, Object> params, ChannelCallBackListener listener);

    public abstract boolean isNeedUploadRealNameInfo();

    public abstract void login(Activity activity, HashMap<String, Object> params, ChannelCallBackListener listener);

    public abstract void logout(Activity activity, ChannelCallBackListener listener);

    public abstract void pay(Activity activity, String orderJson, ChannelCallBackListener listener);

    public abstract void reportRoleInfo(Activity activity, String roleJson, ChannelCallBackListener listener);

    public abstract void exit(Activity activity, int keyCode, KeyEvent event, ChannelCallBackListener listener);

    /** 支付时随订单发给SDK服务器的渠道参数 */
    public String getPaymentAdditionalParameters() {
        return "";
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) { }
    public void onStart(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onPause(Activity activity) { }
    public void onStop(Activity activity) { }
    public void onRestart(Activity activity) { }
    public void onDestroy(Activity activity) { }
    public void onNewIntent(Activity activity, Intent intent) { }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) { }
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { }
}
