/*
 * Serves other users' public profiles and head icons. loadUsrPublic answers from the static
 * usrPublicMap when it can and calls the API only on a miss, caching what comes back. loadHeadIcon
 * asks ResourceManager to fetch the icon file if it is not already local, then decodes that file
 * into the given ImageView.
 */
package app.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import app.net.callback.ResultView;

import app.cloud.ResourceManager;
import app.cloud.SecretCallback;

import cool.welearn.xsz.model.res.ResFileBean;
import cool.welearn.xsz.model.usr.UsrPublicBean;
import cool.welearn.xsz.model.usr.UsrPublicResponse;

import java.util.Map;
import java.util.TreeMap;

import manager.BaseManager;
import net.ErrorObserver;

public class PublicProfileManager extends BaseManager {

	/** 单子 */
	public static volatile PublicProfileManager instance;

	public static PublicProfileManager getInstance() {
		if (instance == null) {
			synchronized (PublicProfileManager.class) {
				if (instance == null) {
					instance = new PublicProfileManager();
				}
			}
		}
		return instance;
	}

	/** 内容 */
	public static Map<Long,UsrPublicBean> usrPublicMap = new TreeMap<>();

	/**
	 * 载入对方信息<br>
	 * 记录在对方公开信息列表
	 * @param usrId 目标用户id
	 * @param callback 执行数据绑定
	 */
	public void loadUsrPublic(long usrId, ResultView callback) {
		// Nothing here removes entries, so after the first successful load a user's profile is
		// served from memory for the rest of the process.
		if (usrPublicMap.containsKey(usrId)) {
			callback.showUsrPublic(usrPublicMap.get(usrId));
		} else {
			schedule(getApi().getUsrPublic(usrId)).subscribe(
					new ErrorObserver() {
						@Override
						public void showError(String errorMsg) {
							callback.onError(errorMsg);
						}

						@Override
						public void handleSuccess(Object obj) {
							UsrPublicResponse response = (UsrPublicResponse) obj;
							UsrPublicBean usrPublic = response.getUsrPublic();
							// The entry is keyed by the id in the response, not by the requested
							// usrId. If they differ, say request 7 and reply 8, the next call for
							// 7 misses and hits the API again.
							usrPublicMap.put(usrPublic.getUsrId(), usrPublic);
							callback.showUsrPublic(response.getUsrPublic());
						}
					});
		}
	}

	public void loadHeadIcon(Context context, String url, ImageView imageView) {
		// A missing or empty url falls back to the default icon path.
		if (url == null || url.length() <= 0) {
			url = "headicon/defaultHeadIcon.png";
		}
		// url is reassigned above and cannot be captured by the anonymous class, so this copy is
		// the one used in the error log.
		String path = url;
		ResFileBean resFile = new ResFileBean("HeadIcon", url);
		ResourceManager.getInstance().downloadIfAbsent(context, resFile, new SecretCallback() {
			@Override
			public void onError(String errorMessage) {
				Log.e("p", "download error: " + path);
			}

			@Override
			public void onSuccess() {
				// Runs only after the download callback reports success, so the file at
				// getLocalFilePath is expected to exist by then.
				Bitmap bitmap = BitmapFactory.decodeFile(resFile.getLocalFilePath());
				imageView.setImageBitmap(bitmap);
			}
		});
	}
}
