/*
 * Holds the SDK's shared state and is also the listener handed to the channel, so channel results
 * update this state before they reach the game's callback. Set-up runs do__4 to read the config,
 * break_ to create the channel with static_, and then catch_; do__8 stores the activity and game
 * callback and starts init, and later calls use what it stored.
 */
package com.torsatro.qcfx.sdk.I1II1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.torsatro.qcfx.common.channel.Channel;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.model.RoleInfoBean;
import com.torsatro.qcfx.common.model.UserInfoBean;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.GsonUtils;
import com.torsatro.qcfx.common.utils.LogUtils;
import com.torsatro.qcfx.sdk.I111II.l1IlIl;
import com.torsatro.qcfx.sdk.callback.SdkCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * SDK逻辑: 单例, 同时是交给渠道的回调
 */
public class I1llII implements ChannelCallBackListener {

    private static final I1llII while_ = new I1llII();

    public Context static_;
    public com.torsatro.qcfx.sdk.I1llII.I1II1 if_;
    /**
     * Null when no channel class exists; every use checks for that and falls back to SDK-only
     * behaviour.
     */
    public Channel do_;
    public ChannelCallBackListener else_;
    /**
     * Called without a null check, so do__8 must run before any result arrives.
     */
    public SdkCallbackListener case_;
    public boolean import_;
    public long const_;
    public UserInfoBean return_;
    public RoleInfoBean throw_;
    public RoleInfoBean final_;
    public Long super_;
    public Activity class_;
    /** 账号已注销 */
    public boolean native_;

    public static I1llII else_() {
        return while_;
    }

    /** 读取assets中的SDK配置 */
    public void do__4(Context context) {
        try (InputStream in = context.getAssets().open("qcfx_config.json")) {
            if_ = GsonUtils.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    com.torsatro.qcfx.sdk.I1llII.I1II1.class);
        } catch (IOException e) {
            // A missing asset stops start-up instead of leaving if_ null.
            throw new IllegalStateException("qcfx_config.json", e);
        }
    }

    /** 反射创建渠道, 没有渠道类时SDK不经渠道运行 */
    public void break_() {
        try {
            // The class needs a public (Context) constructor; if the class is absent, do_ stays
            // null.
            do_ = (Channel) Class.forName("com.torsatro.gamesdk.channel.ChannelImpl")
                    .getConstructor(Context.class).newInstance(static_);
        } catch (ReflectiveOperationException e) {
            LogUtils.d("break_: 没有渠道 " + e);
        }
    }

    public void catch_() {
        if (do_ != null) {
            do_.initChannel(GsonUtils.toJson(if_));
        }
    }

    public void do__8(Activity activity, SdkCallbackListener listener) {
        class_ = activity;
        case_ = listener;
        else_ = this;
        if (do_ != null) {
            do_.init(activity, new HashMap<>(), else_);
        } else {
            onInitResult(true, "");
        }
    }

    public void class_() {
        if (!import_) {
            l1IlIl.do_("请先初始化！", 0);
        } else if (do_ != null) {
            do_.login(class_, new HashMap<>(), else_);
        } else {
            // Without a channel, every login fails.
            onLoginResult(new LoginResult(LoginResult.Type.FAILED));
        }
    }

    /** @param fromChannel 渠道已退出账号时为true */
    public void do__6(boolean fromChannel) {
        // A logout the game starts asks the channel first; the channel's onLogout calls back here
        // with true, and only that pass clears the user.
        if (!fromChannel && do_ != null) {
            do_.logout(class_, else_);
        } else {
            return_ = null;
            com.torsatro.qcfx.sdk.I111II.I1llII.for_.for__2("USER_ID", "");
            case_.onLogout();
        }
    }

    public void do__7(RoleInfoBean roleInfo) {
        if (do_ != null) {
            do_.reportRoleInfo(class_, GsonUtils.toJson(roleInfo), else_);
        }
    }

    public boolean do__12(Activity activity) {
        // Only native_ decides the answer; the activity is not used.
        return native_;
    }

    /** SDK自己的退出对话框 */
    public void if__2(final Activity activity) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> {
                    // Exiting finishes the activity and then ends the process; the cancel button
                    // has no listener, so it only dismisses the dialog.
                    activity.finish();
                    System.exit(0);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onInitResult(boolean success, String msg) {
        // Stored before the game hears the result, so a game that calls login from this callback
        // already passes the init check.
        import_ = success;
        case_.onInitResult(success, msg);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        if (result.getType() == LoginResult.Type.SUCCESS) {
            return_ = GsonUtils.fromJson(result.getData(), UserInfoBean.class);
            com.torsatro.qcfx.sdk.I111II.I1llII.for_.for__2("USER_ID", return_.getUsername());
            // A new login ends any logged-off state.
            native_ = false;
        }
        case_.onLoginResult(result);
    }

    @Override
    public void onLogout() {
        do__6(true);
    }

    @Override
    public void onPayResult(PayResult result) {
        case_.onPayResult(result);
    }
}
