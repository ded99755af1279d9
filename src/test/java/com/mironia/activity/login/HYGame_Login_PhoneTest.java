/*
 * Drives the phone login screen under Robolectric against the local account server, which runs as
 * a separate java process for the whole class. Each test opens HYGame_Login_Activity through
 * open(), works the views by resource name, and waits with awaitReply, because HYGame_PhoneHttp
 * answers on a worker thread and posts back to the main looper. Successful logins collect in
 * logins through the static callback. Server users and codes persist across tests, so each test
 * uses its own mobile number.
 */
package com.mironia.activity.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.hy.gametools.utils.HY_SimResolve;
import com.mironia.activity.floats.*;
import com.mironia.manager.HYGame_User;
import com.mironia.utils.*;

import java.io.*;
import java.net.URI;
import java.time.Duration;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HYGame_Login_PhoneTest {
	/**
	 * Passed to the server as its only admin number, which enables the internal login flow for
	 * this mobile.
	 */
	private static final String ADMIN = "13900000000";
	private static Process server;
	private static BufferedReader sms;
	private final List<HYGame_User> logins = new ArrayList<>();
	private Activity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		// Runs the server from source with the current JDK on the port of HY_Constants.SERVER. Its
		// stdout gives a startup line, then one line per SMS code.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/com/hy/server/HY_AccountServer.java",
				"" + URI.create(HY_Constants.SERVER).getPort(), ADMIN).start();
		sms = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
		// Waits for the startup line, so the server is listening before any test runs and later
		// reads see only SMS lines.
		sms.readLine();
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void setUp() {
		// Must be set before open() builds the activity, which reads the callback in onCreate.
		HYGame_Login_Activity.loginCallBack = logins::add;
		// Resets static state that some tests change, since statics outlive a single test.
		HY_SimResolve.phoneNum = null;
		HY_Constants.OPEN_ONLY_MOBILE_REG = "0";
		HY_Constants.OPEN_REAL_NAME_AUTH = "0";
	}

	private void open(int type, String phone) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HYGame_Login_Activity.class);
		// setup() drives the activity through create, start and resume, so the screen exists when
		// open returns.
		activity = Robolectric.buildActivity(HYGame_Login_Activity.class,
				intent.putExtra("type", type).putExtra("phone", phone)).setup().get();
	}

	private <T extends View> T view(String name) {
		return activity.findViewById(HY_Utils.getId(activity, name));
	}

	private String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	private void type(String name, String text) {
		((EditText) view(name)).setText(text);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tap(String name) {
		// Advancing the clock by a second keeps the click outside the 500 ms double-click window.
		idle(1000);
		view(name).performClick();
	}

	private boolean checked() {
		// The checkbox state is read from the drawable resource the image was created from.
		return shadowOf(((ImageView) view("hy_phone_login_cb")).getDrawable()).getCreatedFromResId()
				== HY_Utils.getDrawableId(activity, "hy_login_argrement_selected");
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private String stored(String key) {
		return HY_Utils.getData(activity, key, "");
	}

	/** 等到应答在主线程处理完: 成功时写日志, 失败时提示 */
	private static int handled() {
		return ShadowLog.getLogsForTag("HYGame").size() + ShadowToast.shownToastCount();
	}

	private static void awaitReply() throws Exception {
		// Polls up to 500 times 10 ms, about five seconds, running posted main-thread work each
		// round. On timeout it returns quietly and leaves the next assertions to fail.
		for (int before = handled(), i = 0; i < 500 && handled() == before; i++) {
			Thread.sleep(10);
			idle(0);
		}
	}

	/** 点获取验证码, 把替身服务器打印的短信交给 getSmsFromPhone */
	private void getCode(String mobile) throws Exception {
		type("hy_edit_user_phone", mobile);
		tap("hy_get_phone_key");
		awaitReply();
		// The server prints one line per code request, so this read pairs with the request just
		// made; it blocks if no line arrives.
		HYGame_Login_Phone.getSmsFromPhone(sms.readLine().substring(17));
	}

	private void login(String mobile) throws Exception {
		open(4, null);
		// Tapping toggles the box, and stored state may already leave it checked on open.
		if (!checked()) {
			tap("hy_phone_login_cb");
		}
		getCode(mobile);
		tap("hy_login_register_btn");
		awaitReply();
	}

	@Test
	public void opensPhoneScreenWithAgreementLink() {
		HY_SimResolve.phoneNum = "13800000001";
		open(4, null);
		assertEquals("13800000001", text("hy_edit_user_phone"));
		assertFalse(checked());
		Spanned agreement = (Spanned) ((TextView) view("hy_phone_login_agree_tv")).getText();
		ClickableSpan link = agreement.getSpans(0, 99, ClickableSpan.class)[0];
		assertEquals("用户协议", agreement.subSequence(agreement.getSpanStart(link), agreement.length()).toString());
		assertEquals(0xFF2E9E4F, agreement.getSpans(0, 99, ForegroundColorSpan.class)[0].getForegroundColor());
		link.onClick(view("hy_phone_login_agree_tv"));
		assertEquals("https://sdk.vendor.example/h5game/userAgreement.html", nextStarted().getStringExtra("url"));
		// Storing isFirstRegister makes the next screen open with the agreement already checked.
		HY_Utils.storageData(activity, "isFirstRegister", true);
		open(4, null);
		assertTrue(checked());
	}

	@Test
	public void agreementTogglesAndIsAgreedOnTermsPage() throws Exception {
		open(4, null);
		tap("hy_phone_login_cb");
		assertTrue(checked());
		tap("hy_phone_login_cb");
		assertFalse(checked());
		type("hy_edit_user_phone", "13800000009");
		type("hy_edit_phone_key", "123456");
		// With the agreement unchecked, this opens the terms page for a result instead of sending
		// a request.
		tap("hy_login_register_btn");
		Intent terms = shadowOf(activity).getNextStartedActivityForResult().intent;
		Activity page = Robolectric.buildActivity(HYGame_ServiceTermActivity.class, terms).setup().get();
		((ViewGroup) shadowOf(page).getContentView()).getChildAt(1).performClick();
		shadowOf(activity).receiveResult(terms, shadowOf(page).getResultCode(), null);
		assertTrue(checked());
		tap("hy_login_register_btn");
		assertEquals("正在注册中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		awaitReply();
		// No code was requested for this mobile, so the server rejects the login.
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void customerServiceShowsItsPage() {
		open(4, null);
		tap("hy_customer_service_img");
		Intent intent = nextStarted();
		assertEquals(HY_Constants.URL_QYCS_HY + "?device=android", intent.getStringExtra("url"));
		Activity page = Robolectric.buildActivity(HYGame_FloatCustomerService.class, intent).setup().get();
		WebView web = (WebView) ((ViewGroup) shadowOf(page).getContentView()).getChildAt(0);
		assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void switchAndBackLeaveTheScreen() {
		open(4, null);
		tap("hy_switch_register_common_btn");
		assertTrue(activity.isFinishing());
		assertEquals(1, nextStarted().getIntExtra("type", -1));
		open(4, null);
		tap("hy_login_back");
		assertTrue(activity.isFinishing());
		assertEquals(0, nextStarted().getIntExtra("type", -1));
		open(11, "13800000001");
		tap("hy_login_back");
		assertTrue(activity.isFinishing());
		// Type 11 closes without starting another screen.
		assertNull(nextStarted());
		HY_Constants.OPEN_ONLY_MOBILE_REG = "1";
		open(4, null);
		assertEquals(View.GONE, view("hy_login_back").getVisibility());
		assertEquals(View.GONE, view("hy_switch_register_common_btn").getVisibility());
	}

	@Test
	public void inputLimitsAndFastDoubleClick() {
		open(4, null);
		type("hy_edit_user_phone", "138000000012345");
		type("hy_edit_phone_key", "12345678");
		// Input beyond the limits is cut off: 11 characters for the phone and 6 for the code.
		assertEquals("13800000001", text("hy_edit_user_phone"));
		assertEquals("123456", text("hy_edit_phone_key"));
		type("hy_edit_user_phone", "");
		tap("hy_get_phone_key");
		assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
		idle(300);
		// Only 300 ms after the last tap, so the click is dropped and no second toast appears.
		view("hy_get_phone_key").performClick();
		assertEquals(1, ShadowToast.shownToastCount());
		tap("hy_get_phone_key");
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void smsCodeCountdownAndPhoneLogin() throws Exception {
		open(4, null);
		tap("hy_phone_login_cb");
		type("hy_edit_user_phone", "13800000002");
		tap("hy_login_register_btn");
		assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
		getCode("13800000002");
		idle(1000);
		// One second into the countdown the button shows 29 seconds; after 30 more it offers a
		// resend.
		assertEquals("29秒", text("hy_get_phone_key"));
		idle(30000);
		assertEquals("重新获取", text("hy_get_phone_key"));
		tap("hy_login_register_btn");
		awaitReply();
		HYGame_User user = logins.get(0);
		assertEquals("13800000002", user.getMobile());
		assertTrue(activity.isFinishing());
		assertEquals(user.getToken(), stored("token"));
		assertTrue(new JSONObject(stored("AccountInfo")).has(stored("Account")));
		// The tracking class logs only for a new account, so logging in again with the same mobile
		// keeps the count at 1.
		assertEquals(1, ShadowLog.getLogsForTag("HY_TouTiaoTrack").size());
		login("13800000002");
		assertEquals(user.getUserId(), logins.get(1).getUserId());
		assertEquals(1, ShadowLog.getLogsForTag("HY_TouTiaoTrack").size());
	}

	@Test
	public void superAdminLogsInAsUserName() throws Exception {
		login("13800000003");
		open(4, null);
		getCode(ADMIN);
		// An admin mobile switches the form to internal login with a user name field.
		assertEquals("内部登录", text("hy_login_title_text"));
		assertEquals(View.VISIBLE, view("hy_super_phone_layout").getVisibility());
		assertEquals("登录", text("hy_login_register_btn"));
		type("hy_edit_user_name", logins.get(0).getUserName());
		tap("hy_login_register_btn");
		awaitReply();
		assertEquals(logins.get(0).getUserId(), logins.get(1).getUserId());
		open(4, null);
		getCode(ADMIN);
		// Without a user name the admin logs in as an ordinary account, and a toast says so.
		tap("hy_login_register_btn");
		assertEquals("普通账号登录", ShadowToast.getTextOfLatestToast());
		awaitReply();
		assertEquals(ADMIN, logins.get(2).getMobile());
	}

	@Test
	public void resetFormChangesPasswordThenLoginAnswersIt() throws Exception {
		login("13800000004");
		String account = stored("Account");
		open(11, "13800000004");
		assertEquals("13800000004", text("hy_edit_user_phone"));
		// Type 11 locks the phone field and shows a new password field.
		assertFalse(view("hy_edit_user_phone").isFocusableInTouchMode());
		assertEquals("修改密码", text("hy_login_title_text"));
		assertEquals("确认", text("hy_login_register_btn"));
		assertEquals(View.VISIBLE, view("hy_phone_password_layout").getVisibility());
		getCode("13800000004");
		tap("hy_login_register_btn");
		assertEquals("请输入新密码!", ShadowToast.getTextOfLatestToast());
		type("hy_edit_password_phone", "123456");
		tap("hy_login_register_btn");
		awaitReply();
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		login("13800000004");
		// After the next login, AccountInfo maps the account to a stored password value, checked
		// against a fixed hex string.
		assertEquals("e10adc3949ba59abbe56e057f20f883e", new JSONObject(stored("AccountInfo")).getString(account));
	}

	@Test
	public void realNameAuthRestartsUntilAccountHasIt() throws Exception {
		HY_Constants.OPEN_REAL_NAME_AUTH = "1";
		login("13800000005");
		assertTrue(logins.isEmpty());
		// With real-name checking on, the callback is withheld and another screen is started.
		// Storing realName_ for the account lets the next login through.
		assertEquals(15, nextStarted().getIntExtra("type", -1));
		HY_Utils.storageData(activity, "realName_" + stored("Account"), true);
		login("13800000005");
		assertEquals(1, logins.size());
	}
}
