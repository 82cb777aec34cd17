/*
 * Lazily creates the owner's non-cancelable dialog and shows it when hidden; any exception while
 * showing is only logged.
 */
package app.web.dialog;

import app.util.ImageUtils;

public class ShowDialogTask
   implements Runnable
{
	public final DialogController owner;

	public ShowDialogTask(DialogController controller)
	{
		this.owner = controller;
	}

	@Override
	public void run()
	{
		if (this.owner.dialog == null)
		{
			this.owner.dialog = this.owner.new InnerDialog(this.owner.context);
			this.owner.dialog.setCancelable(false);
		}
		try
		{
			// 显示 Dialog
			if (!this.owner.dialog.isShowing())
			{
				// The 10000 ms message is queued only on a fresh show, so reruns while the dialog
				// is visible add none.
				this.owner.dialog.show();
				// 10秒后发送消息 1
				this.owner.handler.sendEmptyMessageDelayed(1, 1000 * 10);
			}
		}
		catch (Exception e)
		{
			ImageUtils.logError(e);
		}
	}
}
