/*
 * Runnable finishing whichever activity the holder references at the moment it runs.
 */
package app.web.dialog;

public class FinishActivityTask
   implements Runnable
{
	public final ActivityHolder host;

	public FinishActivityTask(ActivityHolder holder)
	{
		this.host = holder;
	}

	@Override
	public void run()
	{
		this.host.activity.finish();
	}
}
