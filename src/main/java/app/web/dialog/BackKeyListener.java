/*
 * Swallows back-key events for a dialog by returning true for them; every other key returns false
 * and gets default handling.
 */
package app.web.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final
class BackKeyListener
	implements DialogInterface.OnKeyListener
{

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// 禁用 back 键触发onBackPressed()
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
