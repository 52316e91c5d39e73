/*
 * Drives the SDK through GameSdkFrameEntrance the way a game does, with this class as the game
 * callback, and checks the outcomes against the SDK logic singleton, the key-value store and
 * WsdkManger, which records what the channel was asked. The singletons outlive each test, so setUp
 * resets the switches and state the tests rely on. Server requests answer asynchronously, so tests
 * that wait for them poll while idling the main looper.
 */
package com.torsatro.qcfx.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.sum.wsdk.WsdkManger;
import com.torsatro.gamesdk.channel.ChannelImpl;
import com.torsatro.qcfx.common.model.PayOrderInfoBean;
import com.torsatro.qcfx.common.model.RoleInfoBean;
import com.torsatro.qcfx.common.model.UserInfoBean;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.GsonUtils;
import com.torsatro.qcfx.sdk.I1II1.I1llII;
import com.torsatro.qcfx.sdk.callback.SdkCallbackListener;
import com.torsatro.qcfx.server.SdkServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 2-10 through GameSdkFrameEntrance as a game calls it. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkFrameEntranceTest implements SdkCallbackListener {

    /**
     * Every callback in arrival order: init as "init true" or "init false", logout as "logout",
     * exit as "exit", and login and pay results as their objects.
     */
    private final List<Object> events = new ArrayList<>();
    private final GameSdkFrameEntrance sdk = GameSdkFrameEntrance.getInstance();
    private final I1llII logic = I1llII.else_();
    /**
     * The channel SDK object; its public switches choose how init, login and payment answer, and
     * it keeps the last user, payment, role and lifecycle calls.
     */
    private final WsdkManger wsdk = WsdkManger.getInstance(null);
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 18090 matches the server address in the asset config, which
        // startUpLoadsSettingsStoreAndChannel checks.
        SdkServer.start(18090);
        wsdk.initFails = false;
        wsdk.loginFails = false;
        wsdk.payAnswer = "unpaid";
        wsdk.user = null;
        // Init state, const_ and the user are reset on the shared logic object, so each test
        // starts uninitialised and logged out.
        logic.import_ = false;
        logic.const_ = 0;
        logic.return_ = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.initApplication(activity.getApplicationContext());
    }

    public void onInitResult(boolean success, String msg) { events.add("init " + success); }
    public void onLoginResult(LoginResult result) { events.add(result); }
    public void onLogout() { events.add("logout"); }
    public void onPayResult(PayResult result) { events.add(result); }
    public void onExit() { events.add("exit"); }

    private Object last() {
        return events.get(events.size() - 1);
    }

    private String userId() {
        return com.torsatro.qcfx.sdk.I111II.I1llII.for_.if_("USER_ID");
    }

    /**
     * Both calls are expected to report before they return, since the last event is read at once.
     */
    private LoginResult initAndLogin() {
        sdk.sdkInit(activity, this);
        sdk.sdkLogin(activity);
        return (LoginResult) last();
    }

    private PayResult pay(String cpOrderNumber) throws InterruptedException {
        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setCpGoodsId("gem60");
        order.setCpOrderNumber(cpOrderNumber);
        order.setOrderMoney(1250);
        // The pay result arrives later; the count taken here shows when a new event has come.
        int count = events.size();
        sdk.payment(activity, order);
        awaitMainLooper(() -> events.size() > count);
        return (PayResult) last();
    }

    private void awaitMainLooper(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 passes of 25 ms, about five seconds; idling the main looper on each pass
        // runs work posted to it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void reportRole(String level, RoleInfoBean.UploadType type) {
        RoleInfoBean role = new RoleInfoBean();
        role.setRoleName("Hero");
        role.setRoleLevel(level);
        role.setUploadType(type);
        sdk.reportRoleInfo(role);
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void startUpLoadsSettingsStoreAndChannel() {
        // The address ends in "/" because request paths are appended to it.
        assertEquals("http://127.0.0.1:18090/", logic.if_.do_);
        assertTrue(logic.do_ instanceof ChannelImpl);
        assertEquals("", userId());
    }

    @Test
    public void initGoesThroughTheChannel() {
        sdk.sdkInit(activity, this);
        assertEquals(List.of("init true"), events);
    }

    @Test
    public void failedInitOrLoginLeavesNoUser() {
        // A failed init leaves import_ false, so the next login is refused with the init-first
        // toast and gives no login callback.
        wsdk.initFails = true;
        sdk.sdkInit(activity, this);
        assertEquals("init false", last());
        sdk.sdkLogin(activity);
        assertEquals("请先初始化！", ShadowToast.getTextOfLatestToast());
        wsdk.initFails = false;
        wsdk.loginFails = true;
        // Init now succeeds but login fails: no user is kept, and USER_ID stays "".
        assertEquals(LoginResult.Type.FAILED, initAndLogin().getType());
        assertNull(logic.return_);
        assertEquals("", userId());
    }

    @Test
    public void loginKeepsTheUserAndASecondLoginSwitchesAccount() {
        LoginResult first = initAndLogin();
        // The result carries a reference map and user JSON whose token matches the channel's
        // current user.
        assertEquals("18", first.getReference().get("value"));
        UserInfoBean user = GsonUtils.fromJson(first.getData(), UserInfoBean.class);
        assertEquals(wsdk.user.getToken(), user.getToken());
        assertEquals(user.getUsername(), userId());
        // A second login without a logout must switch to the channel's new user and overwrite
        // USER_ID.
        sdk.sdkLogin(activity);
        assertNotEquals(first.getData(), ((LoginResult) last()).getData());
        assertEquals(wsdk.user.getUsername(), userId());
    }

    @Test
    public void logoutGoesThroughTheChannelAndClearsTheUser() {
        initAndLogin();
        // The logout goes to the channel and back through onLogout before the user is cleared, so
        // the channel's own user is expected to be gone too.
        sdk.logout();
        assertEquals("logout", last());
        assertNull(wsdk.user);
        assertNull(logic.return_);
        assertEquals("", userId());
    }

    @Test
    public void paymentCreatesTheOrderAndPaysThroughTheChannel() throws Exception {
        initAndLogin();
        // "unpaid" gives FAILED, yet the channel still saw the order: 1250 fen as amount 12.5,
        // count 1, and an order id starting with "QC".
        assertEquals(PayResult.Type.FAILED, pay("cp-1").getType());
        assertEquals(12.5, wsdk.lastPay.getAmount(), 0.0);
        assertEquals(1, wsdk.lastPay.getCount());
        assertTrue(wsdk.lastPay.getCpOrderID().startsWith("QC"));
        // const_ goes back to 0 before each later payment, the value setUp gives it.
        logic.const_ = 0;
        wsdk.payAnswer = "paid";
        assertEquals(PayResult.Type.SUCCESS, pay("cp-2").getType());
        logic.const_ = 0;
        wsdk.payAnswer = "cancelled";
        assertEquals(PayResult.Type.CANCEL, pay("cp-3").getType());
    }

    @Test
    public void paymentRefusals() throws Exception {
        sdk.payment(activity, new PayOrderInfoBean());
        assertEquals("请先初始化！", ShadowToast.getTextOfLatestToast());
        initAndLogin();
        // Cleared, so the last assert shows that neither refused payment reached the channel.
        wsdk.lastPay = null;
        PayResult refused = pay("");
        assertEquals(PayResult.Type.FAILED, refused.getType());
        assertEquals("cp_order_number is empty", refused.getMsg());
        // This payment follows the previous one at once and is expected to be refused as too fast.
        assertEquals("请求过快，5秒钟后重试！", pay("cp-4").getMsg());
        assertNull(wsdk.lastPay);
    }

    @Test
    public void logOffLogsTheAccountOutUntilTheNextLoginUnlessRefused() throws Exception {
        initAndLogin();
        // A user with an empty token makes the server refuse the log-off with "token is empty", so
        // the account is not marked logged off.
        logic.return_ = GsonUtils.fromJson("{\"token\":\"\"}", UserInfoBean.class);
        sdk.sdkLogOff(activity);
        awaitMainLooper(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("token is empty", ShadowToast.getTextOfLatestToast());
        assertFalse(sdk.sdkIsLogOff(activity));
        // A real login restores a token; the log-off then succeeds, is toasted and ends in a
        // logout callback, after which sdkIsLogOff reads true.
        sdk.sdkLogin(activity);
        sdk.sdkLogOff(activity);
        awaitMainLooper(() -> "logout".equals(last()));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sdk.sdkIsLogOff(activity));
        sdk.sdkLogin(activity);
        assertFalse(sdk.sdkIsLogOff(activity));
    }

    @Test
    public void roleReportSkipsUnchangedInfoAndDelaysUpgrades() {
        reportRole("1", RoleInfoBean.UploadType.ENTER_GAME);
        assertEquals("请先初始化！", ShadowToast.getTextOfLatestToast());
        sdk.sdkInit(activity, this);
        // With super_ cleared, the first ENTER_GAME report reaches the channel at once.
        logic.super_ = null;
        reportRole("1", RoleInfoBean.UploadType.ENTER_GAME);
        assertEquals("Hero", wsdk.role.getRoleName());
        wsdk.role = null;
        // A repeat of the same report is expected to be skipped, and two quick upgrades to be held
        // back.
        reportRole("1", RoleInfoBean.UploadType.ENTER_GAME);
        reportRole("2", RoleInfoBean.UploadType.UPGRADE);
        reportRole("3", RoleInfoBean.UploadType.UPGRADE);
        assertNull(wsdk.role);
        // After 61 seconds of main-looper time, the channel's last role is the newest upgrade,
        // level 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("3", wsdk.role.getRoleLevel());
    }

    @Test
    public void exitShowsTheChannelOrSdkDialogOrTellsTheGame() {
        sdk.sdkInit(activity, this);
        sdk.exit(activity, KeyEvent.KEYCODE_BACK, null);
        // With a channel present and new_ false, the channel's own dialog shows, and cancelling
        // leaves the activity open.
        assertEquals("Exit the game?", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        logic.if_.new_ = true;
        sdk.exit(activity, KeyEvent.KEYCODE_BACK, null);
        assertEquals("确定退出游戏吗？", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Cleared so that dialogMessage reads the dialog showExitDialog opens, not the earlier
        // one.
        ShadowAlertDialog.reset();
        sdk.showExitDialog(activity);
        assertEquals("确定退出游戏吗？", dialogMessage());
        logic.if_.new_ = false;
        // With new_ false and no channel, exit is expected to go straight to the game's onExit.
        logic.do_ = null;
        sdk.exit(activity, KeyEvent.KEYCODE_BACK, null);
        assertEquals("exit", last());
    }

    @Test
    public void lifecycleReachesTheChannelSdk() {
        wsdk.calls.clear();
        sdk.onCreate(activity, null);
        sdk.onStart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onDestroy(activity);
        sdk.onActivityResult(activity, 1, 0, new Intent());
        sdk.onRequestPermissionsResult(activity, 1, new String[0], new int[0]);
        sdk.onNewIntent(activity, new Intent());
        // onNewIntent was called but is missing from the expected list, so the channel is not
        // expected to record it.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onActivityResult", "onRequestPermissionsResult"), wsdk.calls);
    }
}
