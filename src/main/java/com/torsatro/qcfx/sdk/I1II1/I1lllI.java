/*
 * Handles the server's log-off answer. Its msg is always toasted, and only code 0 marks the
 * account logged off and logs out, through the channel if there is one.
 */
package com.torsatro.qcfx.sdk.I1II1;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.utils.LogUtils;
import com.torsatro.qcfx.sdk.I111II.l1IlIl;

import io.reactivex.observers.DisposableObserver;

/**
 * 注销请求的结果: 成功时退出账号
 */
public class I1lllI extends DisposableObserver<JsonObject> {

    private final I1llII do_;
    private final ChannelCallBackListener if_;
    private final Activity for_;

    public I1lllI(I1llII logic, ChannelCallBackListener listener, Activity activity) {
        do_ = logic;
        if_ = listener;
        for_ = activity;
    }

    @Override
    public void onNext(JsonObject answer) {
        l1IlIl.do_(answer.get("msg").getAsString(), 0);
        if (answer.get("code").getAsInt() == 0) {
            // Set before the logout starts, so whatever that logout reports can already read the
            // account as logged off.
            do_.native_ = true;
            if (do_.do_ != null) {
                do_.do_.logout(for_, if_);
            } else {
                if_.onLogout();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged: no toast, and native_ keeps its value.
        LogUtils.d("sdkLogOff: " + e);
    }

    @Override
    public void onComplete() {
    }
}
