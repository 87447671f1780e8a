/*
 * Shows the owning LoadingRunnable's dialog when run, discarding any exception that show throws.
 */
package tiny.lib.misc.app;

final class ShowDialogRunnable
		implements Runnable
{
	final LoadingRunnable owner;

	ShowDialogRunnable(LoadingRunnable loadingRunnable)
	{
		this.owner = loadingRunnable;
	}

	@Override
	public final void run()
	{
		try
		{
			owner.dialog.show();
		}
		catch (Exception e)
		{
		}
	}
}
