/*
 * Abstract frame layout tied to an Activity and a tag string; subclasses decide readiness through
 * checkReady, and isV1 compares the tag.
 */
package app.web.dialog;

import android.app.Activity;
import android.widget.FrameLayout;

public
abstract class ActivityFrameView extends FrameLayout
{
	public static final int MODE_NONE = 0;


	public final String tag;

	public Activity activity;

	public ActivityFrameView(Activity activity, String tag)
	{
		super(activity);
		this.activity = activity;
		this.tag = tag;
	}

	public boolean isV1()
	{
		return "v1".equals(tag);
	}

	public abstract boolean checkReady();
}
