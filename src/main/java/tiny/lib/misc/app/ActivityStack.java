/*
 * Keeps a static, newest-first list of ActivityRecords for activities that implement
 * InstanceIdentified. The Ex activities push themselves in onCreate and remove themselves in
 * finish. getCurrent walks from the newest record and returns the first activity that is still
 * reachable. The list has no locking.
 */
package tiny.lib.misc.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

import unnamed.AppLog;

public final class ActivityStack
{
	/**
	 * The head is the newest record, since push adds at the front.
	 */
	private static final LinkedList<ActivityRecord> activities = new LinkedList<ActivityRecord>();

	static void push(Activity activity)
	{
		ActivityRecord record = new ActivityRecord(activity);

		// Activities without InstanceIdentified are never recorded; the record built above is
		// simply dropped.
		if (record.miscActivity)
		{
			ListIterator<ActivityRecord> iterator = activities.listIterator();
			boolean contains = false;
			while (iterator.hasNext())
			{
				ActivityRecord r = iterator.next();
				// A record with the same class and instance id counts as the same activity, for
				// example one recreated from saved state with its restored id. Only its weak
				// reference is replaced, so its position and extras stay as they were.
				if (r.instanceId == record.instanceId && r.activityClass == record.activityClass)
				{
					contains = true;
					r.activityRef = new WeakReference<Activity>(activity);
					break;
				}
			}
			if (!contains)
			{
				activities.addFirst(record);
			}
		}
		else
		{
			AppLog.logWarnPair("pushing non misc activity(%s) to stack, ignore", record.activityClass.getName());
		}
	}

	/**
	 * Removes the first record, scanning newest first, that holds this very activity or has the
	 * same instance id, whatever its class. Returns whether a record was removed.
	 */
	static boolean remove(Activity activity)
	{

		// Activities without InstanceIdentified are never in the list, so this returns false
		// without scanning.
		if (!(activity instanceof InstanceIdentified))
		{
			AppLog.logWarnPair("remove non misc activity from stack(%s), ignore", activity.getClass().getName());
			return false;
		}

		boolean removed = false;

		if (activity != null)
		{
			ListIterator<ActivityRecord> iterator = activities.listIterator();
			while (iterator.hasNext())
			{
				ActivityRecord r = iterator.next();

				boolean stop = false;

				if (activity instanceof InstanceIdentified)
				{
					// This matches either the same instance or any record that has the same
					// instance id.
					if (activity.equals(r.getActivity()) || r.instanceId == ((InstanceIdentified) activity).getInstanceId())
					{
						stop = true;
					}
				}
				else
				{
					if (activity.equals(r.getActivity()))
					{
						stop = true;
					}
				}

				if (stop)
				{
					iterator.remove();
					removed = true;
					break;
				}
			}
		}
		return removed;
	}

	/**
	 * Records whose weak reference has been cleared are skipped but left in the list. Returns null
	 * when the list is empty or no activity is reachable.
	 */
	public static Activity getCurrent()
	{
		ListIterator<ActivityRecord> iterator = activities.listIterator();
		while (iterator.hasNext())
		{
			Activity activity = iterator.next().getActivity();
			if (activity != null)
			{
				return activity;
			}
		}
		return null;
	}
}
