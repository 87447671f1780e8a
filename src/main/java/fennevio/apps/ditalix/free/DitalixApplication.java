package fennevio.apps.ditalix.free;

import android.app.Application;

import tiny.lib.misc.TinyMiscApp;

/**
 * The app's start: sets up the support library before any screen, service or static initialiser
 * reads it.
 */
public class DitalixApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		TinyMiscApp.init( this );
	}
}
