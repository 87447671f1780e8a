/*
 * Supplies a Thread; TaskCallback.runOn takes one of these.
 */
package tiny.lib.misc.app;

public interface ThreadProvider
{
	Thread getThread();
}
