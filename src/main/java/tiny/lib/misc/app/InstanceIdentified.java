/*
 * Marks activities that ActivityStack tracks; the id, together with the class, identifies a stack
 * record.
 */
package tiny.lib.misc.app;

public interface InstanceIdentified
{
	public int getInstanceId();
}
