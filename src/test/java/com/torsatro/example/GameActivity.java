/*
 * A minimal game that takes the SDK through one full session by chaining calls in its callbacks.
 * Creation starts init, the init result starts login, the login result reports a role and starts a
 * payment, the payment result starts a log-off, and the logout asks to exit. Each Activity
 * lifecycle method is forwarded to the SDK after its super call.
 */
package com.torsatro.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.torsatro.qcfx.common.model.PayOrderInfoBean;
import com.torsatro.qcfx.common.model.RoleInfoBean;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.sdk.GameSdkFrameEntrance;
import com.torsatro.qcfx.sdk.callback.SdkCallbackListener;

/**
 * The example game: init, login, role report, payment, log-off, exit; it prints each callback.
 */
public class GameActivity extends Activity implements SdkCallbackListener {

    private final GameSdkFrameEntrance sdk = GameSdkFrameEntrance.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initApplication gets the application context rather than the activity, and runs ahead of
        // the other SDK calls.
        sdk.initApplication(getApplicationContext());
        sdk.onCreate(this, savedInstanceState);
        sdk.sdkInit(this, this);
    }

    @Override
    public void onInitResult(boolean success, String msg) {
        System.out.println("[game] onInitResult: " + success);
        // Login starts whatever the init result was, so a failed init gets the SDK's init-first
        // toast instead of a login callback.
        sdk.sdkLogin(this);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        System.out.println("[game] onLoginResult: " + result.getType() + " " + result.getData());
        // The role carries only id, name and ENTER_GAME; every other field stays null.
        RoleInfoBean role = new RoleInfoBean();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setUploadType(RoleInfoBean.UploadType.ENTER_GAME);
        sdk.reportRoleInfo(role);
        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setCpGoodsId("gem60");
        // The current time in milliseconds keeps each run's order number distinct and non-empty,
        // since an empty one is refused.
        order.setCpOrderNumber("cp-" + System.currentTimeMillis());
        // 600 fen, which reaches the channel as an amount of 6.0.
        order.setOrderMoney(600);
        sdk.payment(this, order);
    }

    @Override
    public void onPayResult(PayResult result) {
        System.out.println("[game] onPayResult: " + result.getType() + " " + result.getMsg());
        // Logs off whatever the payment outcome was.
        sdk.sdkLogOff(this);
    }

    @Override
    public void onLogout() {
        System.out.println("[game] onLogout, logged off: " + sdk.sdkIsLogOff(this));
        // Exit is requested with the back key code and no KeyEvent; the tests show onExit arrives
        // only when neither a channel nor the SDK dialog handles the exit.
        sdk.exit(this, KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public void onExit() {
        // Only prints; the activity is not finished here.
        System.out.println("[game] onExit");
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
