/*
 * Hands a WebView download to whatever app handles an ACTION_VIEW intent for its URL; only the URL
 * is used.
 */
package app.web.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public
class DownloadIntentListener
	implements DownloadListener
{
	public final Context context;

	public DownloadIntentListener(Bundleable ignored, Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url,
								String ignored1, String ignored2,
								String ignored3, long ignored4) {
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK is needed when the stored context is not an Activity, otherwise
			// startActivity throws.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Throwable ignored) {
		}
	}
}
