/*
 * Adapts the game SDK's Channel contract to WsdkManger. init registers a listener for each SDK
 * event (init, login, logout, account switch, pay, exit) and then starts the SDK. Later calls such
 * as login, logout, pay and exit only start a WsdkManger action, and the outcome comes back
 * through those listeners. Each listener reports to the ChannelCallBackListener that init saved in
 * mChannelCallBackListener, so init has to run first for any result to reach the game. pay and
 * reportRoleInfo parse the game's JSON with Gson and copy the fields into WsdkManger objects, and
 * the lifecycle overrides forward each Activity callback after calling the parent.
 */
package com.torsatro.gamesdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.torsatro.qcfx.common.channel.Channel;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.GsonUtils;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class ChannelImpl extends Channel {

    private static final String TAG = "示例渠道-SSS";
    private boolean mIsInitialized;
    private String mExtraParam = "";
    /**
     * Set in init and read by every WsdkManger listener when it fires, so results of later login,
     * logout and pay calls are delivered to this listener.
     */
    private ChannelCallBackListener mChannelCallBackListener;

    /**
     * 构造方法
     */
    public ChannelImpl(Context context) {
        super(context);
    }

    @Override
    public void initChannel(String paramsJson) {
    }

    /**
     * 渠道平台标识
     */
    @Override
    public String getSdkPlatform(Context context) {
        return "gaoyangwangluo2";
    }

    @Override
    public void init(final Activity activity, HashMap<String, Object> params, final ChannelCallBackListener channelCallBackListener) {
        // The anonymous listeners below read this field at callback time, so it must be assigned
        // before any WsdkManger callback can arrive.
        mChannelCallBackListener = channelCallBackListener;
        //初始化监听
        WsdkManger.getInstance(activity).setInitLinstener(new WsdkManger.InitLinstener() {
            //初始化成功
            @Override
            public void onSuccess() {
                //通知SDK,初始化完成
                mChannelCallBackListener.onInitResult(true, "");
            }
            //初始化失败
            @Override
            public void onFailed() {
                //通知SDK,初始化失败
                mChannelCallBackListener.onInitResult(false, "");
            }
        });

        //登入监听
        WsdkManger.getInstance(activity).setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Builds the login payload: username, token and login_time go into a map that
                // GsonUtils turns into the JSON string of the LoginResult, while loginRefernce
                // carries two fixed type and value entries alongside it.
                Map<String,Object> userInfoMap = new HashMap<>();
                Map<String,String> loginRefernce = new HashMap<>();
                userInfoMap.put("username",userInfo.getUsername());
                userInfoMap.put("token",userInfo.getToken());
                userInfoMap.put("login_time",userInfo.getLogin_time());
                loginRefernce.put("type","1");
                loginRefernce.put("value","18");
                //登入成功,通知SDK
                mChannelCallBackListener.onLoginResult(new LoginResult(GsonUtils.toJson(userInfoMap) , loginRefernce));
            }
            // The SDK's failure message is not passed on; the game only receives a LoginResult of
            // type FAILED.
            @Override
            public void onFailed(String msg) {
                //登入失败,通知SDK
                mChannelCallBackListener.onLoginResult(new LoginResult(LoginResult.Type.FAILED));
            }
        });

        WsdkManger.getInstance(activity).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                //注销账号成功
                mChannelCallBackListener.onLogout();
            }

            @Override
            public void onFailed() {
            }
        });

        //切换账号监听
        WsdkManger.getInstance(activity).setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A switched account is reported exactly like a fresh login, with the same JSON
                // fields and reference map, so the game handles it through onLoginResult.
                Map<String,Object> userInfoMap = new HashMap<>();
                Map<String,String> loginRefernce = new HashMap<>();
                userInfoMap.put("username",userInfo.getUsername());
                userInfoMap.put("token",userInfo.getToken());
                userInfoMap.put("login_time",userInfo.getLogin_time());
                loginRefernce.put("type","1");
                loginRefernce.put("value","18");
                mChannelCallBackListener.onLoginResult(new LoginResult(GsonUtils.toJson(userInfoMap) , loginRefernce));
            }

            @Override
            public void onFailed() {
            }
        });
        //支付监听
        WsdkManger.getInstance(activity).setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String msg) {
                //支付成功,通知SDK
                mChannelCallBackListener.onPayResult(new PayResult(PayResult.Type.SUCCESS));
            }

            @Override
            public void onCancel(String msg) {
                //取消支付,通知SDK
                mChannelCallBackListener.onPayResult(new PayResult(PayResult.Type.CANCEL));
            }

            @Override
            public void onFailed(String msg) {
                //支付失败,通知SDK
                mChannelCallBackListener.onPayResult(new PayResult(PayResult.Type.FAILED));
            }
        });
        //退出监听
        WsdkManger.getInstance(activity).setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                //SDK退出对话框确认后退出游戏
                activity.finish();
                // finish() alone would only close the Activity; System.exit(0) then ends the whole
                // process once the player confirms the dialog opened by exit().
                System.exit(0);
            }
            @Override
            public void onFailed() {
            }
        });
        //开始初始化SDK
        WsdkManger.getInstance(activity).init(activity);
    }

    @Override
    public boolean isNeedUploadRealNameInfo() {
        return false;
    }

    @Override
    public void login(Activity activity, HashMap<String, Object> params, ChannelCallBackListener channelCallBackListener) {
        // Only starts the SDK login; success or failure arrives through the LoginLinstener set in
        // init.
        WsdkManger.getInstance(activity).login(activity);
    }

    @Override
    public void logout(Activity activity, ChannelCallBackListener channelCallBackListener) {
        // A successful logout reaches the game through the LoginOutLinstener from init, which
        // calls onLogout.
        WsdkManger.getInstance(activity).LoginOut(activity);
    }

    @Override
    public void pay(Activity activity, String orderJson, ChannelCallBackListener channelCallBackListener) {
        Log.d(TAG, "pay: ");
        // orderJson must be a JSON object matching OrderJsonBean; each getter's value is copied
        // into the PayInfor fields below.
        OrderJsonBean orderJsonBean = new Gson().fromJson(orderJson,OrderJsonBean.class);
        PayInfor payInfor = new PayInfor();
        // money is divided by 100 to get the amount, so a money string of "600" gives 6.0. Text
        // that is not a number makes Double.parseDouble throw, and the payment stops before
        // WsdkManger is called.
        double discountprice = Double.parseDouble(orderJsonBean.getMoney())/100;
        payInfor.setAmount(discountprice);               //单位为元
        payInfor.setServerId(orderJsonBean.getServerId());            //区服Id
        payInfor.setRoleId(orderJsonBean.getRoleId());        //角色Id
        payInfor.setGoodsID(orderJsonBean.getProductId());           //商品ID
        payInfor.setGoodsName(orderJsonBean.getProductName());       //商品名
        payInfor.setCpOrderID(orderJsonBean.getOrderNumber());       //CP方订单ID
        // productCount must be an integer string, or Integer.parseInt throws and the order is not
        // sent.
        payInfor.setCount(Integer.parseInt(orderJsonBean.getProductCount()));                   //购买的商品数量
        payInfor.setGoodsdesc(orderJsonBean.getProductDesc());     //商品描述
        payInfor.setExtrasParams(orderJsonBean.getExtInfo());    //额外参数
        payInfor.setServerName(orderJsonBean.getServerName());            //区服名称
        payInfor.setRoleName(orderJsonBean.getRoleName());          //角色名称
        payInfor.setUserLevel(orderJsonBean.getRoleLevel());             //角色等级
        payInfor.setVipLevel(orderJsonBean.getRoleLevel());              //vip等级
        payInfor.setGameRoleBalance(orderJsonBean.getBalance());        //角色余额
        payInfor.setPartyName(orderJsonBean.getPartyName());            //帮会名称
        // The outcome comes back through the PayLinstener from init as a SUCCESS, CANCEL or FAILED
        // PayResult.
        WsdkManger.getInstance(activity).pay(activity,payInfor);
    }

    @Override
    public void reportRoleInfo(Activity activity, String roleJson, ChannelCallBackListener channelCallBackListener) {
        Log.d(TAG, "reportRoleInfo: ");
        // roleJson is parsed into RoleInfoJsonBean; the fields it supplies are copied, while
        // profession ID, gender, party IDs and friend list are filled with fixed values.
        RoleInfoJsonBean roleInfoJsonBean = new Gson().fromJson(roleJson, RoleInfoJsonBean.class);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(roleInfoJsonBean.getServerId());//区服Id
        roleInfo.setServerName(roleInfoJsonBean.getServerName());//区服名称；
        roleInfo.setRoleName(roleInfoJsonBean.getRoleName());//角色名称；
        roleInfo.setRoleId(roleInfoJsonBean.getRoleId());//角色Id；
        roleInfo.setRoleLevel(roleInfoJsonBean.getRoleLevel());//角色等级；
        roleInfo.setRoleCreateTime(roleInfoJsonBean.getRoleCTime());//角色创建时间；
        roleInfo.setProfession(roleInfoJsonBean.getReincarnation());//游戏职业；
        roleInfo.setProfessionId("1");//游戏职业ID;
        roleInfo.setGameRoleGender("未知");//性别；
        roleInfo.setGameRolePower(roleInfoJsonBean.getFightingCapacity());//角色战力：
        roleInfo.setVipLevel(roleInfoJsonBean.getRoleVip());//Vip等级；
        roleInfo.setGameRoleBalance(roleInfoJsonBean.getBalance());//角色余额
        //公会信息
        roleInfo.setPartyName(roleInfoJsonBean.getPartyName());//公会名称
        roleInfo.setPartyId("1");//公会ID
        roleInfo.setPartyRoleName(roleInfoJsonBean.getPartyName());//公会角色名称
        roleInfo.setPartyRoleId("1");//公会角色ID
        roleInfo.setFriendlist("无");
        WsdkManger.getInstance(activity).setRoleInfo(roleInfo);//设置角色信息；
    }

    @Override
    public void exit(Activity activity, int keyCode, KeyEvent event, ChannelCallBackListener channelCallBackListener) {
        // Only shows the SDK exit dialog; the game is closed by the ExitLinstener registered in
        // init when the player confirms.
        WsdkManger.getInstance(activity).showExitDialod(activity);
    }


    /*---- 下面的回调方法请在相关对应的Activity生命周期中调用 ----*/
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Each lifecycle override calls the Channel parent first and then forwards the same event
        // to WsdkManger for this activity.
        super.onCreate(activity, savedInstanceState);
        WsdkManger.getInstance(activity).onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        Log.d(TAG, "onStart: ");
        WsdkManger.getInstance(activity).onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Log.d(TAG, "onResume: ");
        WsdkManger.getInstance(activity).onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Log.d(TAG, "onPause: ");
        WsdkManger.getInstance(activity).onPause(activity);

    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        Log.d(TAG, "onStop: ");
        WsdkManger.getInstance(activity).onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Log.d(TAG, "onRestart: ");
        WsdkManger.getInstance(activity).onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        Log.d(TAG, "onDestroy: ");
        WsdkManger.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(activity, requestCode, resultCode, intent);
        // WsdkManger's version takes no Activity, so only the request code, result code and intent
        // are passed on.
        WsdkManger.getInstance(activity).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        WsdkManger.getInstance(activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
