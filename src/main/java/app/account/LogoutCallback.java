/*
 * After the server confirms logout, resets the course-table info, the app settings and the account
 * in memory and removes their preference keys. It then clears the whole preferences store and
 * calls onSuccess. An error leaves all local state in place and only reaches onError.
 */
package app.account;

import android.content.SharedPreferences;

import theme.ThemeManager;

import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.model.set.AppSetBean;

import team.ApiClient;
import app.storage.LocalPreferences;

import net.ErrorObserver;

public class LogoutCallback extends ErrorObserver {

	public final CtListener callback;

	public LogoutCallback(AccountManager accountManager, CtListener callback) {
		this.callback = callback;
	}

	@Override
	public void showError(String errorMsg) {
		callback.onError(errorMsg);
	}

	@Override
	public void handleSuccess(Object obj) {
		@SuppressWarnings("unused") BaseResponse response = (BaseResponse) obj;

		/* 清除登录信息 */
		// Ct
		CtManager.getInstance().ctInfo = new CtInfoBean();
		CtManager.getInstance().ctInfo.buildTransientAttr();
		SharedPreferences.Editor prefsEditor = LocalPreferences.getInstance().prefs.edit();
		prefsEditor.remove("Ct_InUseCt");
		prefsEditor.apply();

		ApiClient.getInstance();

		// 清空APP设置
		ThemeManager.getInstance().appSet = new AppSetBean();
		// SP中APP设置删除
		prefsEditor = LocalPreferences.getInstance().prefs.edit();
		prefsEditor.remove("App_Set");
		prefsEditor.apply();

		// account info
		AccountManager.getInstance().clearAccount();

		/* 清空本地存储 */
		prefsEditor = LocalPreferences.getInstance().prefs.edit();
		// clear() drops every key in the store, including ones no manager has removed above, so
		// nothing persisted survives a successful logout.
		prefsEditor.clear();
		prefsEditor.apply();

		callback.onSuccess();
	}
}
