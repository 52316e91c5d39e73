/*
 * The callbacks a game implements to hear init, login, logout, payment and exit outcomes from the
 * SDK.
 */
package com.torsatro.qcfx.sdk.callback;

import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;

/**
 * 游戏实现的SDK回调
 */
public interface SdkCallbackListener {

    void onInitResult(boolean success, String msg);

    void onLoginResult(LoginResult result);

    void onLogout();

    void onPayResult(PayResult result);

    void onExit();
}
