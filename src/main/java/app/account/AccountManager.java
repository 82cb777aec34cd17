/*
 * Keeps the signed-in account (user id, session key, privacy consent, cached profile, device
 * token) in one lazily built singleton whose constructor loads these values from the shared
 * preferences. The setters update each field first and then persist it with apply(), so in-memory
 * readers see a new value at once. Network calls go through BaseManager's schedule(getApi()...)
 * and report back through ErrorObserver subclasses to a CtListener. fetchUsrProfile is the point
 * where several login, session and profile callback chains refresh and store the cached profile.
 * clearAccount resets the fields and removes the four stored keys.
 */
package app.account;

import android.content.SharedPreferences;
import android.os.Build;

import codec.ByteCodec;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;
import cool.welearn.xsz.model.usr.UsrProfileResponse;

import java.util.TreeMap;

import manager.BaseManager;
import net.ErrorObserver;
import app.storage.LocalPreferences;
import app.util.JsonUtils;

public class AccountManager extends BaseManager {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed instance
	 * to other threads.
	 */
	public static volatile AccountManager instance;

	/**
	 * The class lock is taken only while instance is still null, so after the first call this is a
	 * plain field read.
	 */
	public static AccountManager getInstance() {
		if (instance == null) {
			synchronized (AccountManager.class) {
				if (instance == null) {
					instance = new AccountManager();
				}
			}
		}
		return instance;
	}

	public long usrId;
	public String sessionKey;
	public boolean agreedPrivacy;
	public UsrProfileBean usrProfile;
	public String deviceToken;

	/**
	 * Reads straight from LocalPreferences' prefs, so that store must be usable before the first
	 * getInstance call. The device token is not read from storage and starts empty.
	 */
	public AccountManager() {
		SharedPreferences sp = LocalPreferences.getInstance().prefs;
		usrId = sp.getLong("Account_UsrId", 0L);
		sessionKey = sp.getString("Account_SessionKey", "");
		agreedPrivacy = sp.getBoolean("Terms_AgreePrivacyTerms", false);

		String usrProfileJson = sp.getString("Account_UsrProfile", "");
		// With no stored JSON a fresh empty bean is used, so getInstId, isLoggedIn and setUsrId
		// have an object to read.
		if (ByteCodec.isEmpty(usrProfileJson)) {
			usrProfile = new UsrProfileBean();
		} else {
			usrProfile = JsonUtils.fromJson(usrProfileJson, UsrProfileBean.class);
		}

		deviceToken = "";
	}

	/**
	 * Requests the profile for the current usrId. On success it replaces the cached profile,
	 * writes it as JSON under Account_UsrProfile and then calls onUsrProfile. callback may be
	 * null, because both paths check it.
	 */
	public void fetchUsrProfile(CtListener callback) {
		schedule(getApi().getUsrProfile(usrId)).subscribe(
				new ErrorObserver() {
					@Override
					public void showError(String errorMsg) {
						if (callback != null) {
							callback.onError(errorMsg);
						}
					}

					@Override
					public void handleSuccess(Object obj) {
						UsrProfileResponse usrProfileResponse = (UsrProfileResponse) obj;

						// 保留本地保存的教务密码
						UsrProfileBean usrProfile = usrProfileResponse.getUsrProfile();
						// Must be read from the old cached bean before the field is reassigned
						// below, or the locally kept value would be lost.
						usrProfile.setCyvavexPasswd(AccountManager.this.usrProfile.getCyvavexPasswd());

						// 更新变量、本地存储
						AccountManager manager = AccountManager.this;
						manager.usrProfile = usrProfile;
						LocalPreferences preferences = LocalPreferences.getInstance();
						String json = JsonUtils.toJson(manager.usrProfile);
						SharedPreferences.Editor editor = preferences.prefs.edit();
						editor.putString("Account_UsrProfile", json);
						// apply() writes in the background. The in-memory field is already
						// updated, so getInstId and isLoggedIn see the new profile immediately.
						editor.apply();

						// 回调
						if (callback != null) {
							callback.onUsrProfile(usrProfileResponse.getUsrProfile());
						}
					}
				});
	}

	/**
	 * Reads through to the cached profile, so the result reflects the last fetch or the JSON
	 * loaded at construction.
	 */
	public long getInstId() {
		return usrProfile.getInstId();
	}

	/**
	 * Nothing is cached here: the response goes straight to onWeChatMap. callback must be
	 * non-null, because both paths call it directly.
	 */
	public void fetchWeChatMap(CtListener callback) {
		schedule(getApi().getUsrWechatMap()).subscribe(
				new ErrorObserver() {
					@Override
					public void showError(String errorMsg) {
						callback.onError(errorMsg);
					}

					@Override
					public void handleSuccess(Object obj) {
						WeChatMapResponse weChatMapResponse = (WeChatMapResponse) obj;
						callback.onWeChatMap(weChatMapResponse);
					}
				});
	}

	/**
	 * True for any non-empty key; nothing is checked against the server.
	 */
	public boolean hasSessionKey() {
		return sessionKey.length() > 0;
	}

	/**
	 * Requires both a positive user id and a positive institution id. For example, usrId 42 with
	 * an instId of 0 still counts as signed out.
	 */
	public boolean isLoggedIn() {
		if (usrId <= 0) {
			return false;
		}
		return usrProfile.getInstId() > 0;
	}

    /**
     * The comparison is exact and case-sensitive, and getInstType must not return null.
     */
    public boolean isCollege() {
		if (usrProfile.getInstType().equals("COLLEGE")) {
			return true;
		} else {
			return false;
		}
    }

	public void reportDevice() {
		// The TreeMap hands buildBody() the parameters in key order. The bare ErrorObserver means no
		// caller ever hears the outcome.
		TreeMap<String, Object> map = new TreeMap<>();
		// deviceToken is an empty string unless it was set after construction or after
		// clearAccount.
		map.put("deviceToken", deviceToken);
		map.put("brand", Build.BRAND);
		map.put("model", Build.MODEL);
		map.put("system", Build.VERSION.RELEASE);
		map.put("platform", "android");
		schedule(getApi().reportUsrDevice(buildBody(map))).subscribe(new ErrorObserver());
	}

	/**
	 * In-memory fields are reset before storage, so callers see the signed-out state even before
	 * the removals are written. The privacy consent key is removed too, so consent has to be given
	 * again.
	 */
	public void clearAccount() {
		usrId = 0L;
		sessionKey = "";
		agreedPrivacy = false;
		usrProfile = new UsrProfileBean();
		deviceToken = "";

		SharedPreferences.Editor sessionKeyEditor = LocalPreferences.getInstance().prefs.edit();
		sessionKeyEditor.remove("Account_UsrId");
		sessionKeyEditor.apply();

		sessionKeyEditor = LocalPreferences.getInstance().prefs.edit();
		sessionKeyEditor.remove("Account_SessionKey");
		sessionKeyEditor.apply();

		SharedPreferences.Editor termEditor = LocalPreferences.getInstance().prefs.edit();
		termEditor.remove("Terms_AgreePrivacyTerms");
		termEditor.apply();

		SharedPreferences.Editor usrProfileEditor = LocalPreferences.getInstance().prefs.edit();
		usrProfileEditor.remove("Account_UsrProfile");
		usrProfileEditor.apply();
    }

	/**
	 * callback must be non-null. The reply body is ignored, and only success or the error message
	 * is forwarded.
	 */
	public void sendVerifyCode(String countryCode, String mobilePhone, CtListener callback) {
		// The TreeMap hands buildBody() the parameters in key order.
		TreeMap<String, Object> map = new TreeMap<>();
		map.put("countryCode", countryCode);
		map.put("mobilePhone", mobilePhone);
		schedule(getApi().sendVerifyCode(buildBody(map))).subscribe(
				new ErrorObserver() {
					@Override
					public void showError(String errorMsg) {
						callback.onError(errorMsg);
					}

					@Override
					public void handleSuccess(Object obj) {
						@SuppressWarnings("unused") BaseResponse rsp = (BaseResponse) obj;
						callback.onSuccess();
					}
				});
	}

	public void setAgreedPrivacy(boolean agreedPrivacy) {
		this.agreedPrivacy = agreedPrivacy;
		SharedPreferences.Editor termEditor = LocalPreferences.getInstance().prefs.edit();
		termEditor.putBoolean("Terms_AgreePrivacyTerms", agreedPrivacy);
		termEditor.apply();
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
		SharedPreferences.Editor sessionKeyEditor = LocalPreferences.getInstance().prefs.edit();
		sessionKeyEditor.putString("Account_SessionKey", this.sessionKey);
		sessionKeyEditor.apply();
	}

	/**
	 * Writes the id into both the field and the profile bean and then persists both, so the stored
	 * profile JSON agrees with Account_UsrId.
	 */
	public void setUsrId(long usrId) {
		this.usrId = usrId;
		this.usrProfile.setUsrId(usrId);

		SharedPreferences.Editor usrIdEditor = LocalPreferences.getInstance().prefs.edit();
		usrIdEditor.putLong("Account_UsrId", this.usrId);
		usrIdEditor.apply();

		SharedPreferences.Editor usrProfileEditor = LocalPreferences.getInstance().prefs.edit();
		usrProfileEditor.putString("Account_UsrProfile", JsonUtils.toJson(usrProfile));
		usrProfileEditor.apply();
	}
}
