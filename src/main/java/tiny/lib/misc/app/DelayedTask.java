/*
 * Runs the wrapped action only if the LoadingRunnable's delayMillis is zero or negative at the
 * moment run is called; a positive delay at that moment skips it.
 */
package tiny.lib.misc.app;

final class DelayedTask implements Runnable
{
	final LoadingRunnable task;
	final Runnable action;

	DelayedTask(final LoadingRunnable task, final Runnable action)
	{
		this.task = task;
		this.action = action;
	}

	@Override
	public final void run()
	{
		if (task.delayMillis <= 0)
			action.run();
	}

}
