/*
 * Android Application subclass whose onCreate initialises AppLog and then TinyMiscApp on the app
 * context, and whose getSalt answers the billing library with a fixed byte array.
 */
package fennevio.apps.ditalix.free;

import android.app.Application;

import tiny.lib.billing.IBillingConfiguration;
import tiny.lib.misc.TinyMiscApp;
import unnamed.AppLog;

/**
 * The app's start: sets up logging and crash reports, then the support library before any
 * screen, service or static initialiser reads it, and gives the billing library its
 * configuration.
 */
public class DitalixApplication extends Application implements IBillingConfiguration
{
	/**
	 * Fixed for the app's life: data encoded under one salt raises ValidationException when read
	 * back under another, so changing these bytes makes purchases already stored unreadable.
	 */
	private static final byte[] SALT = { 47, -12, 93, 5, -88, 61, 22, -109, 74, 3, -56, 118, 40, -7, 81, -33, 12, 99, -64, 28 };

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Logging and crash reports first, so that they cover everything after.
		AppLog.init( this );
		TinyMiscApp.init( this );
	}

	@Override
	public byte[] getSalt()
	{
		return SALT;
	}
}
