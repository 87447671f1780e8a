/*
 * Static access point to one shared Android Context held in the protected context field.
 * getContext returns that field, and every other method forwards to the matching Context call on
 * it, so those methods throw NullPointerException while the field is still null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import fennevio.apps.ditalix.free.R;

public class AppContext {
	protected static Context context;

	public static Context getContext() {
		return context;
	}

	public static Resources getResources() {
		return context.getResources();
	}
	
	public static ContentResolver getContentResolver() {
		return context.getContentResolver();
	}

	/**
	 * The cast is unchecked, so a wrong expected type only fails with ClassCastException where the
	 * caller stores the result.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getSystemService(String name) {
		return (T)context.getSystemService(name);
	}

	public static ComponentName startService(Intent service) {
		return context.startService(service);
	}

	public static String getString(int id) {
		return context.getString(id);
	}

	/**
	 * The resource is fixed: whatever args are passed, they are formatted into the
	 * error_loading_image string.
	 */
	public static String getFormattedString(Object... args) {
		return context.getString(R.string.error_loading_image, args);
	}

	public static String getPackageName() {
		return context.getPackageName();
	}

	public static PackageManager getPackageManager() {
		return context.getPackageManager();
	}
}
