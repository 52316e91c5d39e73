/*
 * Stand-in for the channel SDK (a sign-in and billing service): init succeeds, login makes a new
 * user (a switch while one is logged in), pay answers unpaid unless a test sets another answer.
 */
package com.sum.wsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WsdkManger {

    public interface InitLinstener { void onSuccess(); void onFailed(); }
    public interface LoginLinstener { void onSuccess(UserInfo userInfo); void onFailed(String msg); }
    public interface LoginOutLinstener { void onSuccess(); void onFailed(); }
    public interface SwitchUserLinstener { void onSuccess(UserInfo userInfo); void onFailed(); }
    public interface PayLinstener { void onSuccess(String msg); void onCancel(String msg); void onFailed(String msg); }
    public interface ExitLinstener { void onSuccess(); void onFailed(); }

    private static final WsdkManger INSTANCE = new WsdkManger();

    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private PayLinstener payLinstener;
    private ExitLinstener exitLinstener;
    private int userCount;

    /** Answers that a test may set. */
    public boolean initFails;
    public boolean loginFails;
    public String payAnswer = "unpaid";

    /** What the channel SDK was handed. */
    public UserInfo user;
    public PayInfor lastPay;
    public RoleInfo role;
    public final List<String> calls = new ArrayList<>();

    public static WsdkManger getInstance(Context context) {
        return INSTANCE;
    }

    public void setInitLinstener(InitLinstener listener) { initLinstener = listener; }
    public void setLoginLinstener(LoginLinstener listener) { loginLinstener = listener; }
    public void setLoginOutLinstener(LoginOutLinstener listener) { loginOutLinstener = listener; }
    public void setSwitchUserLinstener(SwitchUserLinstener listener) { switchUserLinstener = listener; }
    public void setPayLinstener(PayLinstener listener) { payLinstener = listener; }
    public void setExitLinstener(ExitLinstener listener) { exitLinstener = listener; }

    public void init(Activity activity) {
        if (initFails) {
            initLinstener.onFailed();
        } else {
            initLinstener.onSuccess();
        }
    }

    public void login(Activity activity) {
        if (loginFails) {
            loginLinstener.onFailed("login failed");
            return;
        }
        boolean switching = user != null;
        user = new UserInfo("player" + ++userCount, UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis() / 1000L));
        if (switching) {
            switchUserLinstener.onSuccess(user);
        } else {
            loginLinstener.onSuccess(user);
        }
    }

    public void LoginOut(Activity activity) {
        user = null;
        loginOutLinstener.onSuccess();
    }

    public void pay(Activity activity, PayInfor payInfor) {
        lastPay = payInfor;
        if ("paid".equals(payAnswer)) {
            payLinstener.onSuccess(payAnswer);
        } else if ("cancelled".equals(payAnswer)) {
            payLinstener.onCancel(payAnswer);
        } else {
            payLinstener.onFailed(payAnswer);
        }
    }

    public void setRoleInfo(RoleInfo roleInfo) { role = roleInfo; }

    public void showExitDialod(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> exitLinstener.onSuccess())
                .setNegativeButton("Cancel", (dialog, which) -> exitLinstener.onFailed())
                .show();
    }

    private void log(String call) {
        calls.add(call);
    }

    public void onCreate(Activity activity) { log("onCreate"); }
    public void onStart(Activity activity) { log("onStart"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onRestart(Activity activity) { log("onRestart"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void onActivityResult(int requestCode, int resultCode, Intent intent) { log("onActivityResult"); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { log("onRequestPermissionsResult"); }
}
