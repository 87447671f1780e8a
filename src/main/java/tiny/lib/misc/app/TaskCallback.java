/*
 * Work for Dialogs.showLoading: subclasses implement execute, and runOn does nothing unless
 * overridden.
 */
package tiny.lib.misc.app;

public abstract class TaskCallback
{
	public abstract void execute();

	public void runOn(ThreadProvider threadProvider)
	{
	}

}
