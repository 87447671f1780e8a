/*
 * Holds what ActivityStack keeps about one activity: its class, a weak reference to the instance,
 * whether it implements InstanceIdentified, its instance id (0 when it does not), and a mutable
 * map of extras.
 */
package tiny.lib.misc.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ActivityRecord
{
	public final Class<? extends Activity> activityClass;

	/**
	 * Not final, because ActivityStack.push swaps in a reference to a newer instance that has the
	 * same class and id.
	 */
	WeakReference<Activity> activityRef;

	public final boolean miscActivity;

	public final HashMap<String, Object> extras;

	public final int instanceId;

	ActivityRecord(Activity activity)
	{
		this.activityClass = activity.getClass();
		this.activityRef = new WeakReference<Activity>(activity);
		this.miscActivity = activity instanceof InstanceIdentified;
		this.instanceId = this.miscActivity ? ((InstanceIdentified) activity).getInstanceId() : 0;
		this.extras = new HashMap<String, Object>();
	}

	public final <T extends Activity> T getActivity()
	{
		// Returns null once the activity has been collected. The cast is unchecked.
		return activityRef != null ? (T) activityRef.get() : null;
	}

}
