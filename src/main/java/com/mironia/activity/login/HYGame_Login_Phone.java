/*
 * Drives a phone-number screen hosted by an Activity: init inflates the layout and wires the views
 * to this listener, and onClick turns taps into validation, navigation or a call to Register.
 * Register builds one of four request maps (send code, phone login, password reset, internal
 * login) and posts it. Its success callback persists the returned user and account, then either
 * finishes the Activity or reports the login through the supplied callback. A successful code
 * request starts a countdown that blocks the resend button, and it can switch the screen into an
 * internal-login mode through isSuperAdmin. The static smsCode field lets getSmsFromPhone put a
 * code parsed from a message into the current code box, and onDestroy stops the countdown and
 * releases that field.
 */
package com.mironia.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hy.game.toutiao.HY_TouTiaoTrack;
import com.hy.gametools.utils.HY_SimResolve;
import com.hy.gametools.utils.HyLog;
import com.mironia.activity.floats.HYGame_FloatCustomerService;
import com.mironia.activity.floats.HYGame_ServiceTermActivity;
import com.mironia.manager.HYGame_AccountInfo;
import com.mironia.manager.HYGame_HttpCallback;
import com.mironia.manager.HYGame_LoginCallBack;
import com.mironia.manager.HYGame_User;
import com.mironia.net.HYGame_HttpUtils;
import com.mironia.utils.HY_Constants;
import com.mironia.utils.HY_Log;
import com.mironia.utils.HY_ProgressUtil;
import com.mironia.utils.HY_ToastUtils;
import com.mironia.utils.HY_Utils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not itself an Activity: it borrows the host Activity for content, navigation and preferences,
 * and init must run before any tap because every view field is set there.
 */
public class HYGame_Login_Phone implements View.OnClickListener {
	private Activity mActivity;
	private EditText phoneNum;
	private TextView back_login, title, switch_register_common;
	private String phone, userName;
	private LinearLayout mNewPsdLayout, mSuperUserLayout;
	private Map<String, String> phoneInfo;
	private Button register_btn;
	private TextView get_phone_key;
	/**
	 * Static so that getSmsFromPhone, which has no instance, can fill the code box; it therefore
	 * points at the box from the most recent init, across instances.
	 */
	private static EditText smsCode;
	private EditText new_password;
	/**
	 * Screen mode from init: 11 is the password-change screen, and 4 is the only mode in which a
	 * code response can turn on the internal-login layout.
	 */
	private int type;
	/**
	 * Set only by a code request whose response flags the phone as an admin number; it reroutes
	 * the register button to the internal-login requests.
	 */
	private boolean isSuperAdmin = false;
	private HYGame_AccountInfo mAccountInfo;
	private ProgressDialog prd;
	private EditText userNameEt;
	private ImageView mAgreementImg;
	protected boolean isAgreementCheck;
	private TextView mAgreement;
	private View mAgreementLayout;
	private ImageView mContactCustomer;
	private HYGame_LoginCallBack mLoginCallback;
	/**
	 * Overwritten from the phone-login response; a value of 1 triggers the creation tracking call.
	 */
	private int is_create = 1;
	/**
	 * Request code for both launches of the terms screen, whether from the link or from an
	 * unchecked agreement box.
	 */
	protected final int REQUESTCODE_TO_OTHER = 2;
	/**
	 * Null until the first successful code request, which is why onDestroy checks it before
	 * cancelling.
	 */
	private TimeCount counter;

	public HYGame_Login_Phone(Activity mActivity, HYGame_LoginCallBack mLoginCallback) {
		this.mActivity = mActivity;
		this.mLoginCallback = mLoginCallback;
	}

	/**
	 * phoneStr is only used in mode 11, where it fills a phone field that can no longer be edited
	 * by touch.
	 */
	public void init(String phoneStr, int type) {
		this.type = type;
		mActivity.setContentView(HY_Utils.getLayoutId(mActivity, "hygame_login_activity_phone"));
		mAccountInfo = new HYGame_AccountInfo();
		mContactCustomer = mActivity
				.findViewById(HY_Utils.getId(mActivity, "hy_customer_service_img"));
		mContactCustomer.setVisibility(View.VISIBLE);
		// 联系客服
		mContactCustomer.setOnClickListener(this);

		// 初始化用户协议选项
		mAgreementImg = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_phone_login_cb"));
		mAgreementImg.setOnClickListener(this);
		// isFirstRegister is saved after a registration with the agreement ticked, so later inits
		// start with the agreement already checked.
		if (HY_Utils.getData(mActivity, "isFirstRegister", false)) {
			mAgreementImg.setImageResource(HY_Utils.getDrawableId(mActivity, "hy_login_argrement_selected"));
			isAgreementCheck = true;
		}
		mAgreement = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_phone_login_agree_tv"));
		mAgreementLayout = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_phone_login_agree_layout"));
		// 点击查看用户服务条款
		SpannableString text = new SpannableString(mAgreement.getText().toString());
		// Makes the last four characters of the agreement text a link to the terms screen; the
		// text needs at least four characters or setSpan throws. For a ten-character text the span
		// covers indexes 6 to 10.
		text.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(mActivity, HYGame_ServiceTermActivity.class);
				intent.putExtra("url", "https://sdk.vendor.example/h5game/userAgreement.html");
				mActivity.startActivityForResult(intent, REQUESTCODE_TO_OTHER);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Overriding without calling super skips ClickableSpan's default link colour and
				// underline, so the colour comes only from the ForegroundColorSpan below.
				ds.setLinearText(false);
			}
		}, text.length() - 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ForegroundColorSpan(
				mActivity.getResources().getColor(HY_Utils.getId(mActivity, "hy_text_color_green", "color"))),
				text.length() - 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mAgreement.setText(text);
		// LinkMovementMethod is what makes the ClickableSpan respond to taps; the transparent
		// highlight hides the tap flash.
		mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		mAgreement.setHighlightColor(Color.TRANSPARENT);

		// 初始化输入栏选项，快速注册普通账号
		switch_register_common = mActivity
				.findViewById(HY_Utils.getId(mActivity, "hy_switch_register_common_btn"));
		userNameEt = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_edit_user_name"));
		mSuperUserLayout = mActivity
				.findViewById(HY_Utils.getId(mActivity, "hy_super_phone_layout"));

		back_login = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_login_back"));
		title = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_login_title_text"));
		register_btn = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_login_register_btn"));
		get_phone_key = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_get_phone_key"));

		switch_register_common.setOnClickListener(this);
		get_phone_key.setOnClickListener(this);
		back_login.setOnClickListener(this);
		register_btn.setOnClickListener(this);

		phoneNum = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_edit_user_phone"));
		if (!TextUtils.isEmpty(HY_SimResolve.phoneNum)) {
			phoneNum.setText(HY_SimResolve.phoneNum);
		}
		smsCode = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_edit_phone_key"));
		// Length caps handed to MaxTextLengthFilter: 11 for the phone number and 6 for the code.
		phoneNum.setFilters(new InputFilter[]{new MaxTextLengthFilter(mActivity, 11, "")});
		smsCode.setFilters(new InputFilter[]{new MaxTextLengthFilter(mActivity, 6, "")});
		if (TextUtils.isEmpty(HY_SimResolve.phoneNum)) {
			phone = HY_SimResolve.phoneNum;
			phoneNum.setText(phone);
		}
		// Mode 11 reuses the layout for a password change: it shows the new-password row, hides
		// navigation, agreement and customer service, and locks the phone field to phoneStr.
		if (type == 11) {
			//修改手机账号密码
			mAgreementLayout.setVisibility(View.GONE);
			mContactCustomer.setVisibility(View.GONE);
			new_password = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_edit_password_phone"));
			mNewPsdLayout = mActivity.findViewById(HY_Utils.getId(mActivity, "hy_phone_password_layout"));
			mNewPsdLayout.setVisibility(View.VISIBLE);
			back_login.setVisibility(View.GONE);
			switch_register_common.setVisibility(View.GONE);
			phoneNum.setText(phoneStr);
			phoneNum.setFocusableInTouchMode(false);
			title.setText("修改密码");
			register_btn.setText("确认");
		} else {
			// With mobile-only registration enabled, the routes back to account login and to
			// common registration are hidden.
			if ("1".equals(HY_Constants.OPEN_ONLY_MOBILE_REG)) {
				back_login.setVisibility(View.GONE);
				switch_register_common.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any branch runs; each branch compares against a
		// different view, so at most one acts per tap.
		if(!HY_Utils.isFastDoubleClick()){
			if (v == switch_register_common) {
				Intent intent = new Intent();
				intent.setClass(mActivity, HYGame_Login_Activity.class);
				intent.putExtra("type", 1);
				mActivity.finish();
				mActivity.startActivity(intent);
			}
			// Only checks that the phone box is non-empty before asking for a code; the countdown
			// starts in Register's success callback.
			if (v == get_phone_key) {
				phone = phoneNum.getText().toString();
				if (TextUtils.isEmpty(phone)) {
					HY_ToastUtils.show(mActivity, "请输入手机号!");
				} else {
					Register(0);

				}

			}


			if (v == back_login) {
				// In password-change mode there is no login screen to return to, so the host
				// simply closes.
				if (type == 11) {
					mActivity.finish();
				} else {
					Intent intent = new Intent();
					intent.setClass(mActivity, HYGame_Login_Activity.class);
					intent.putExtra("type", 0);
					mActivity.finish();
					mActivity.startActivity(intent);
				}
			}

			// Checks phone, then code, then (in mode 11) the new password, and toasts the first
			// one missing; after that the mode decides which request is sent.
			if (v == register_btn) {
				phone = phoneNum.getText().toString();
				String phoneKey = smsCode.getText().toString();
				userName = userNameEt.getText().toString().trim();

				if (TextUtils.isEmpty(phone)) {
					HY_ToastUtils.show(mActivity, "请输入手机号!");
				} else if (TextUtils.isEmpty(phoneKey)) {
					HY_ToastUtils.show(mActivity, "请输入验证码!");
				} else if (type == 11) {
					if (TextUtils.isEmpty(new_password.getText().toString())) {
						HY_ToastUtils.show(mActivity, "请输入新密码!");
					} else {
						Register(2);
					}
				} else {
					// 手机账号或者超级账号登录
					if (isSuperAdmin) {
						// In internal-login mode an empty username falls back to an ordinary phone
						// login (request 1); a filled one sends request 3.
						if (TextUtils.isEmpty(userName)) {
							Register(1);
							HY_ToastUtils.show(mActivity, "普通账号登录");
							return;
						}
						Register(3);
					} else {
						// With the agreement ticked it logs in by code, shows a progress dialog
						// that the response callback dismisses, and remembers consent for the next
						// init; otherwise the terms screen opens with isLoginCome set.
						if (isAgreementCheck) {
							Register(1);
							showProgressDig("正在注册中...");
							HY_Utils.storageData(mActivity, "isFirstRegister", true);
						} else {
							Intent intent = new Intent(mActivity, HYGame_ServiceTermActivity.class);
							intent.putExtra("url", "https://sdk.vendor.example/h5game/userAgreement.html");
							intent.putExtra("isLoginCome", true);
							mActivity.startActivityForResult(intent, REQUESTCODE_TO_OTHER);
						}

					}
				}
			}
			if (v == mContactCustomer) {
				String url = HY_Constants.URL_QYCS_HY + "?device=android";
				HyLog.d("登录页匿名访问客服系统url==" + url);
				Intent intent = new Intent();
				intent.setClass(mActivity, HYGame_FloatCustomerService.class);
				intent.putExtra("url", url);
				mActivity.startActivity(intent);
			}
			// Flips isAgreementCheck and swaps the image to match.
			if (v == mAgreementImg) {
				if (!isAgreementCheck) {
					mAgreementImg.setImageResource(HY_Utils.getDrawableId(mActivity, "hy_login_argrement_selected"));
					isAgreementCheck = true;
				} else {
					mAgreementImg.setImageResource(HY_Utils.getDrawableId(mActivity, "hy_login_argrement_uncheck"));
					isAgreementCheck = false;
				}
			}
		}
	}

	/**
	 * Redraws the agreement image from isAgreementCheck, for callers that changed the flag
	 * elsewhere; the flag keeps its value.
	 */
	protected void setPhoneAgreement() {
		if (isAgreementCheck) {
			mAgreementImg.setImageResource(HY_Utils.getDrawableId(mActivity, "hy_login_argrement_selected"));
			isAgreementCheck = true;
		} else {
			mAgreementImg.setImageResource(HY_Utils.getDrawableId(mActivity, "hy_login_argrement_uncheck"));
			isAgreementCheck = false;
		}
	}

	/**
	 * 验证码有效时间
	 */
	private void GetVerificationCode() {

		// 实例化计时器timecounter，初始化倒计时30秒 每秒执行一次
		counter = new TimeCount(30000, 1000);
		// 30000 ms with 1000 ms ticks gives about thirty one-second updates of the resend button.
		counter.start();
	}

	/**
	 * 页面销毁: 停止倒计时, 放开本页的验证码输入框
	 */
	protected void onDestroy() {
		// Cancelling stops later ticks from touching get_phone_key after the screen is gone.
		if (counter != null) {
			counter.cancel();
		}
		// Clears the shared static field only while it still belongs to this Activity, so
		// destroying an older screen does not detach a newer screen's code box.
		if (smsCode != null && smsCode.getContext() == mActivity) {
			smsCode = null;
		}
	}

	/**
	 * 注册
	 */
	protected void Register(final int requestType) {
		// phoneInfo starts from the common parameters of getHYHttpRequest and then gets per-type
		// fields: 0 asks for a code, 1 logs in by code, 2 resets the password, 3 is internal
		// login.
		HYGame_PhoneHttp http = new HYGame_PhoneHttp();
		phoneInfo = HYGame_HttpUtils.getHYHttpRequest(mActivity);
		// For a requestType outside 0 to 3 the URL stays empty and only the common parameters are
		// sent.
		String URL = "";
		switch (requestType) {
			case 0:
				URL = HY_Constants.URL_PHONE_GET;
				phoneInfo.put("action", "register");
				phoneInfo.put("mobile", phone);

				break;

			case 1:
				URL = HY_Constants.URL_PHONE_LOGIN;
				phoneInfo.put("mobile", phone);
				phoneInfo.put("code", smsCode.getText().toString().trim());
				break;

			case 2:
				URL = HY_Constants.URL_RESETPASS_PHONE;
				phoneInfo.put("mobile", phone);
				// The new password is sent as its MD5 hex digest, not as typed.
				phoneInfo.put("password", HY_Utils.getMD5Hex(new_password.getText().toString()));
				phoneInfo.put("code", smsCode.getText().toString().trim());
				break;

			case 3:
				URL = HY_Constants.URL_SUPER_ADMIN;
				phoneInfo.put("username", userName);// 账号
				phoneInfo.put("mobile", phone);// 电话
				phoneInfo.put("code", smsCode.getText().toString().trim());// 验证码
				break;
		}

		http.startWork(mActivity, URL, phoneInfo, mLoginCallback, new HYGame_HttpCallback() {

			@Override
			public void onSuccess(HYGame_User user, String data) {
				// Every successful response first persists the user fields and dismisses any
				// progress dialog, whatever the request type.
				setUserInfo(user);
				HY_ProgressUtil.dismiss(prd);
				HY_Log.d("data received, requestType:" + requestType);

				switch (requestType) {
					case 0:

						// The countdown starts before the admin flag is read, so even a malformed
						// response blocks resending for thirty seconds.
						GetVerificationCode();

						try {
							JSONObject json = new JSONObject(data);
							// getString throws when is_admin_mobile is missing; the catch below
							// logs it and leaves the screen unchanged.
							String admin_phone = json.getString("is_admin_mobile");
							if (!TextUtils.isEmpty(admin_phone)) {
								// Only the exact string "1", and only in mode 4, switches the
								// screen; later register taps then take the isSuperAdmin branch.
								if (admin_phone.equals("1")) {
									// 是后台提供的,跳转到超级权限操作
									if (type == 4) {
										// 普通注册,弹出输入框进行切换
										isSuperAdmin = true;
										title.setText("内部登录");
										mSuperUserLayout.setVisibility(View.VISIBLE);
										register_btn.setText("登录");
									}
								}
							} else {
								HY_Log.d("超级权限字段值为空");
							}

						} catch (Exception e) {
							e.printStackTrace();
							HY_Log.e("超级权限异常" + e);
						}

						break;

					case 1:

						try {
							JSONObject json = new JSONObject(data);
							// A missing or non-integer is_create throws and is silently skipped,
							// leaving the old is_create and sending no tracking call.
							is_create = json.getInt("is_create");
							if (is_create == 1) {
								HY_TouTiaoTrack.setTouTiaoCreate(user.getUserId());
							}
						} catch (Exception e) {
						}
						// Parsed separately so that a bad is_create does not block saving the
						// account; a missing username or password is logged, and the Activity
						// stays open with no login callback.
						try {
							JSONObject json = new JSONObject(data);
							String account = json.getString("username");
							String password = json.getString("password");

							mAccountInfo.setAccount(account);
							mAccountInfo.setPassword(password);
							storageAccountInfo();
							HY_Utils.storageData(mActivity, "isLogin", true);
							// 启用实名认证
							if ("1".equals(HY_Constants.OPEN_REAL_NAME_AUTH)) {
								// With real-name checking on and realName returning true for the
								// account, the login Activity reopens with type 15 instead of
								// reporting success.
								if(HY_Utils.realName(mActivity,account)){
									Intent intent = new Intent();
									intent.setClass(mActivity, HYGame_Login_Activity.class);
									intent.putExtra("type", 15);
									mActivity.finish();
									mActivity.startActivity(intent);
								}else {
									mActivity.finish();
									mLoginCallback.onLoginSuccess(user);
								}
							} else {
								mActivity.finish();
								mLoginCallback.onLoginSuccess(user);
							}
						} catch (Exception e) {
							e.printStackTrace();
							HY_Log.e("注册异常:" + e);
						}
						break;

					// A reset stores the returned credentials as a login does and closes the
					// screen, but reports nothing through the login callback.
					case 2:
						try {
							JSONObject json = new JSONObject(data);
							String account = json.getString("username");
							String password = json.getString("password");

							mAccountInfo.setAccount(account);
							mAccountInfo.setPassword(password);
							storageAccountInfo();
							HY_Utils.storageData(mActivity, "isLogin", true);
							mActivity.finish();
							HY_ToastUtils.show(mActivity, "密码修改成功");
						} catch (Exception e) {
							e.printStackTrace();
							HY_Log.e("注册异常:" + e);
						}
						break;

					case 3:
						// Internal login reports success at once, without saving a username or
						// password locally.
						mLoginCallback.onLoginSuccess(user);
						mActivity.finish();
						break;
					default:
						break;
				}

			}

			@Override
			public void onFailed(String code, String msg) {
				// A failure of any type dismisses the dialog and shows the server's message; no
				// countdown starts.
				HY_ProgressUtil.dismiss(prd);
				HY_ToastUtils.show(mActivity, msg);
			}
		});
	}

	/**
	 * 计时器
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// 如果计时器正常结束，则执行此方法
			get_phone_key.setText("重新获取");
			// The button is re-enabled only here, so it stays blocked for the whole countdown
			// unless onDestroy cancels it.
			get_phone_key.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// 计时过程显示
			get_phone_key.setClickable(false);
			// Integer division truncates, so 12500 ms left shows 12秒.
			get_phone_key.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 获取手机短信验证码
	 */
	public static void getSmsFromPhone(String message) {
		// Delivers its result through the static smsCode field; when nothing matches or no field
		// is live, the box is left as it is.
		String auth_code = "";
		// \d* also matches empty strings between non-digits, so the loop skips those and keeps the
		// first run of digits: in "code 4821, valid 5 minutes" it takes 4821, not 5.
		Pattern p = Pattern.compile("\\d*");
		Matcher m = p.matcher(message);
		while (m.find()) {
			if (m.group().equals("")) {
				continue;
			}
			System.out.println("验证码:" + m.group()); // 打印
			auth_code = m.group();
			break;
		}
		if (!TextUtils.isEmpty(auth_code) && smsCode != null) {
			smsCode.setText(auth_code);
		}
		HY_Log.d("验证码:" + auth_code);
	}

	/**
	 * 进度条显示
	 *
	 * @param message
	 */
	private void showProgressDig(String message) {
		// The cancel listener only logs, so dismissing the dialog does not stop the request.
		prd = HY_ProgressUtil.showByString(mActivity, message, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				HY_Log.i("进度条取消");
			}
		});
	}

	/**
	 * 账号信息存储
	 */
	private void storageAccountInfo() {
		// The account name goes under its own key; the account-to-password map below is read,
		// updated and written back whole.
		if (!TextUtils.isEmpty(mAccountInfo.getAccount())) {
			HY_Utils.storageData(mActivity, "Account", mAccountInfo.getAccount());
		}
		if (!TextUtils.isEmpty(mAccountInfo.getAccount())
				|| !TextUtils.isEmpty(mAccountInfo.getPassword())) {
			try {
				String data = HY_Utils.getData(mActivity, "AccountInfo", "");
				JSONObject object = null;
				// A stored string that is not valid JSON throws, is logged, and nothing is written
				// to AccountInfo.
				if (!TextUtils.isEmpty(data)) {
					object = new JSONObject(data);
				} else {
					object = new JSONObject();
				}
				// Keyed by account, so logging into the same account again replaces its stored
				// password instead of adding an entry.
				object.put(mAccountInfo.getAccount(), mAccountInfo.getPassword());
				HY_Utils.storageData(mActivity, "AccountInfo", object);
				return;
			} catch (JSONException e) {
				HY_Log.e("用户密码信息存储异常");
				e.printStackTrace();
			}

		}
	}

	/**
	 * 存储用户信息
	 *
	 * @param user
	 */
	private void setUserInfo(HYGame_User user) {
		// Each user field gets its own preference key; the value from getQuiteImgUrl is saved
		// under bbs_prc_url.
		HY_Utils.storageData(mActivity, "uid", user.getUid());
		HY_Utils.storageData(mActivity, "userId", user.getUserId());
		HY_Utils.storageData(mActivity, "userName", user.getUserName());
		HY_Utils.storageData(mActivity, "token", user.getToken());
		HY_Utils.storageData(mActivity, "session_id", user.getSessionId());
		HY_Utils.storageData(mActivity, "mobile", user.getMobile());
		HY_Utils.storageData(mActivity, "bbs_url", user.getBBSUrl());
		HY_Utils.storageData(mActivity, "bbs_referer", user.getBBSReferer());
		HY_Utils.storageData(mActivity, "bbs_prc_url", user.getQuiteImgUrl());
	}

}
