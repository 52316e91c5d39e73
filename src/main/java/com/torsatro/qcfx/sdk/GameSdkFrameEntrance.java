/*
 * Public singleton facade that the game calls. Each method delegates to one shared I1llII held in
 * sdkLogic, which is taken from I1llII.else_() when the instance is created. Lifecycle calls go to
 * the Channel in sdkLogic.do_ and are skipped when it is null. payment, reportRoleInfo and
 * sdkLogOff first check import_ and, when it is false, pass a please-initialize message to
 * l1IlIl.do_. Otherwise they start requests that run on the RxJava io scheduler and deliver their
 * results on the Android main thread.
 */
package com.torsatro.qcfx.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.torsatro.qcfx.common.channel.Channel;
import com.torsatro.qcfx.common.model.PayOrderInfoBean;
import com.torsatro.qcfx.common.model.RoleInfoBean;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.LogUtils;
import com.torsatro.qcfx.sdk.I111II.l1IlIl;
import com.torsatro.qcfx.sdk.I1II1.I1llII;
import com.torsatro.qcfx.sdk.I1II1.I1lllI;
import com.torsatro.qcfx.sdk.I1II1.lI1I1l;
import com.torsatro.qcfx.sdk.I1llII.I1II1;
import com.torsatro.qcfx.sdk.callback.SdkCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * SDK接口入口
 */
public class GameSdkFrameEntrance {

    /**
     * volatile, so a thread that sees a non-null instance in getInstance also sees the sdkLogic
     * value written before it.
     */
    private static volatile GameSdkFrameEntrance gameSdkFrameEntrance;

    /**
     * Assigned only inside getInstance, before the instance exists, so it is non-null in every
     * instance method.
     */
    private static I1llII sdkLogic;

    /**
     * SDK退出
     * @param activity 当前Activity
     * @param keyCode 按键码
     * @param event 按键事件
     */
    public void exit(Activity activity, int keyCode, KeyEvent event) {
        Log.d("QCFX_LOG", "exit: ");
        I1llII logic = sdkLogic;
        Log.d("GameSdkLogic", "exit: cp调用了退出");
        // The two flags of logic.if_ choose the path: case_ false closes the game directly, while
        // case_ and new_ both true take the same if__2 path as showExitDialog.
        I1II1 config = logic.if_;
        if (config.case_) {
            if (config.new_) {
                logic.if__2(activity);
            } else {
                // 有渠道时交由渠道处理退出，否则回调给游戏
                Channel channel = logic.do_;
                if (channel != null) {
                    // The channel gets the original key code and event, plus logic.else_ as its
                    // ChannelCallBackListener.
                    channel.exit(activity, keyCode, event, logic.else_);
                } else {
                    SdkCallbackListener callback = logic.case_;
                    if (callback != null) {
                        callback.onExit();
                    }
                }
            }
        } else {
            // Ends the process right after closing the activity, with no dialog or callback.
            activity.finish();
            System.exit(0);
        }
    }

    public void initApplication(Context context) {
        // Stores the context on the shared I1llII, then runs its setup calls in this order, ending
        // with sdkLogic.catch_().
        I1llII.else_().static_ = context;
        Log.d("QCFX_LOG", "------------------------------------------------------------------------------");
        Log.d("QCFX_LOG", "当前SDK版本：1.1.1_20250523");
        Log.d("QCFX_LOG", "------------------------------------------------------------------------------");
        I1llII.else_().do__4(context);
        I1llII.else_().break_();
        com.torsatro.qcfx.sdk.I111II.I1llII.do_(context);
        sdkLogic.catch_();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Log.d("QCFX_LOG", "onActivityResult: ");
        // Like the other lifecycle methods, this does nothing but log when no channel is set.
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onActivityResult(activity, requestCode, resultCode, intent);
        }
    }

    public void onCreate(Activity activity, Bundle bundle) {
        Log.d("QCFX_LOG", "onCreate: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onCreate(activity, bundle);
        }
    }

    public void onDestroy(Activity activity) {
        Log.d("QCFX_LOG", "onDestroy: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onDestroy(activity);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d("QCFX_LOG", "onNewIntent: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onNewIntent(activity, intent);
        }
    }

    public void onPause(Activity activity) {
        Log.d("QCFX_LOG", "onPause: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onPause(activity);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d("QCFX_LOG", "onRequestPermissionsResult: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    public void onRestart(Activity activity) {
        Log.d("QCFX_LOG", "onRestart: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onRestart(activity);
        }
    }

    public void onResume(Activity activity) {
        Log.d("QCFX_LOG", "onResume: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onResume(activity);
        }
    }

    public void onStart(Activity activity) {
        Log.d("QCFX_LOG", "onStart: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        Log.d("QCFX_LOG", "onStop: ");
        Channel channel = sdkLogic.do_;
        if (channel != null) {
            channel.onStop(activity);
        }
    }

    public void payment(Activity activity, PayOrderInfoBean bean) {
        Log.d("QCFX_LOG", "payment: ");
        I1llII logic = sdkLogic;
        Log.d("GameSdkLogic", "sdkPayment: ");
        if (!logic.import_) {
            l1IlIl.do_("请先初始化！", 0);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // 两次下单间隔不足5秒时拒绝
            if (System.currentTimeMillis() - logic.const_ < 5000L) {
                logic.case_.onPayResult(new PayResult(PayResult.Type.FAILED,
                        "请求过快，5秒钟后重试！"));
            } else {
                // Only accepted requests move the throttle window.
                logic.const_ = currentTimeMillis;
                HashMap<String, String> map = new HashMap<>();
                map.put("app_id", bean.getAppId());
                // user_id comes from a stored value under the key USER_ID, not from the bean.
                map.put("user_id", com.torsatro.qcfx.sdk.I111II.I1llII.for_.if_("USER_ID"));
                map.put("cp_goods_desc", bean.getCpGoodsDesc());
                map.put("cp_server_id", bean.getCpServerId());
                map.put("cp_server_name", bean.getCpServerName());
                map.put("cp_role_id", bean.getCpRoleId());
                map.put("cp_role_name", bean.getCpRoleName());
                map.put("cp_goods_id", bean.getCpGoodsId());
                map.put("cp_order_number", bean.getCpOrderNumber());
                map.put("cp_goods_name", bean.getCpGoodsName());
                map.put("order_money", String.valueOf(bean.getOrderMoney()));
                map.put("cp_ext_info", bean.getExtInfo());
                map.put("qcfx_sign", bean.getCpSign());
                map.put("token", logic.return_.getToken());
                map.put("request_time", bean.getRequestTime());
                Channel channel = logic.do_;
                // Without a channel, other_params is sent as an empty string rather than left out.
                map.put("other_params", channel != null ? channel.getPaymentAdditionalParameters() : "");
                // The request runs on Schedulers.io() and its result is handled on the main thread
                // by I1II1, which receives logic for both constructor arguments.
                com.torsatro.qcfx.sdk.I1lllI.I1II1.do_().for__4(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new com.torsatro.qcfx.sdk.I1II1.I1II1(logic, logic));
            }
        }
    }

    public void reportRoleInfo(RoleInfoBean roleInfo) {
        Log.d("QCFX_LOG", "reportRoleInfo: ");
        I1llII logic = sdkLogic;
        Log.d("GameSdkLogic", "reportRoleInfo: ");
        if (!logic.import_) {
            l1IlIl.do_("请先初始化！", 0);
        } else if (roleInfo.equals(logic.throw_)) {
            LogUtils.d("reportRoleInfo: 角色信息无变化");
        } else {
            LogUtils.d("reportRoleInfo: type=" + roleInfo.getUploadType());
            if (logic.throw_ == null) {
                logic.throw_ = new RoleInfoBean();
            }
            // The stored copy is updated before the report is sent or delayed, so an identical
            // follow-up is dropped even while this one is only queued.
            logic.throw_.set(roleInfo);
            long currentTimeMillis = System.currentTimeMillis();
            // 升级上报在60秒内只发一次，期间的上报延迟到窗口结束后发送最新一条
            if (roleInfo.getUploadType() == RoleInfoBean.UploadType.UPGRADE) {
                Long lastReportTime = logic.super_;
                if (lastReportTime != null && currentTimeMillis - lastReportTime <= 60000L) {
                    if (logic.final_ == null) {
                        long delay = 60000L - (currentTimeMillis - logic.super_);
                        logic.super_ = logic.super_ + 60000L;
                        // postDelayed on the decor view of logic.class_'s window runs the task on
                        // that view's UI thread.
                        logic.class_.getWindow().getDecorView().postDelayed(new lI1I1l(logic), delay);
                        LogUtils.d("reportRoleInfo: 延迟" + delay / 1000L + "秒");
                    }
                    // In this method final_ always ends up holding the newest queued upgrade,
                    // replacing any earlier one.
                    logic.final_ = roleInfo;
                    return;
                }
            }
            // Non-upgrade reports, and upgrades outside the window, are sent now and restart the
            // window at the current time.
            logic.super_ = currentTimeMillis;
            logic.do__7(roleInfo);
        }
    }

    /**
     * 注销
     * @param activity 当前Activity
     */
    public void sdkLogOff(Activity activity) {
        Log.d("QCFX_LOG", "sdkLogOff: ");
        I1llII logic = sdkLogic;
        Log.d("GameSdkLogic", "sdkLogOff: ");
        if (!logic.import_) {
            l1IlIl.do_("请先初始化！", 0);
        } else {
            // Sends the current token on the io scheduler, and I1lllI handles the reply on the
            // main thread together with the activity.
            com.torsatro.qcfx.sdk.I1lllI.I1II1.do_().do__2(logic.return_.getToken()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new I1lllI(logic, logic, activity));
        }
    }

    private GameSdkFrameEntrance() {
    }

    /**
     * Double-checked locking on I1llII.class: the outer check skips the lock once the instance
     * exists, and the inner check stops two threads from each creating one.
     */
    public static GameSdkFrameEntrance getInstance() {
        if (gameSdkFrameEntrance == null) {
            synchronized (I1llII.class) {
                if (gameSdkFrameEntrance == null) {
                    sdkLogic = I1llII.else_();
                    gameSdkFrameEntrance = new GameSdkFrameEntrance();
                }
            }
        }

        return gameSdkFrameEntrance;
    }

    public void logout() {
        Log.d("QCFX_LOG", "logout: ");
        sdkLogic.do__6(false);
    }

    /**
     * SDK初始化
     * @param activity 启动Activity
     * @param listener SDK回调接口
     */
    public void sdkInit(Activity activity, SdkCallbackListener listener) {
        Log.d("QCFX_LOG", "sdkInit: ");
        sdkLogic.do__8(activity, listener);
    }

    public boolean sdkIsLogOff(Activity activity) {
        Log.d("QCFX_LOG", "sdkIsLogOff: ");
        return sdkLogic.do__12(activity);
    }

    public void sdkLogin(Activity activity) {
        Log.d("QCFX_LOG", "sdkLogin: ");
        sdkLogic.class_();
    }

    public void showExitDialog(Activity activity) {
        Log.d("QCFX_LOG", "showExitDialog: ");
        // This is the same call that exit() makes when both config flags are true.
        sdkLogic.if__2(activity);
    }
}
