/*
 * Runs the live wallpaper service and creates a DitalixEngine on each onCreateEngine call; while
 * it is alive it listens for billing_support_changed events. On creation it registers the
 * listener, checks billing and applies the stored config asynchronously, and on destruction it
 * unregisters the listener. On low memory it applies the config again and makes GLEngine resume.
 */
package fennevio.apps.ditalix.free.wallpaper;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;

import unnamed.AppLog;

public class DitalixWallpaper extends WallpaperService implements EventListener
{
  @SuppressWarnings("deprecation")
  @Override
  public void onCreate()
  {	
    super.onCreate();
    
    AppLog.logDebugPair("DitalixWallpaper", "onCreate()");
      
    Events.getInstance().registerSimple(this, "billing_support_changed");
    WallpaperSettingsActivity.checkBilling();   
    
    // The stored config is applied at startup, without waiting for any event.
    AppSettings.getPrefs().getConfig().applyAsync();     
  }
  
  @Override
  public void onDestroy()
  {
    AppLog.logDebugPair("DitalixWallpaper", "onDestroy()");
    // Unregistering before super.onDestroy stops any further events from reaching a service that
    // is shutting down.
    Events.getInstance().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onLowMemory() 
  {
    AppLog.logWarnPair("DitalixWallpaper", "onLowMemory()");
    AppSettings.getPrefs().getConfig().applyAsync();     
    GLEngine.getInstance().resumeAnyway();
    super.onLowMemory();
  }

  @Override
  public boolean onUnbind(Intent intent) 
  {
    AppLog.logDebugPair("DitalixWallpaper", "onUnbind()");
    return super.onUnbind(intent);
  }
	
  @Override
  public Engine onCreateEngine()
  {
    AppLog.logDebugPair("DitalixWallpaper", "onCreateEngine()");
    // Every call makes a new engine, so several engines can exist at once, for example one on the
    // home screen and one in the preview.
    return new DitalixEngine(this); 
  }

  @Override
  public void onRebind(Intent intent) 
  { 
    super.onRebind(intent);
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) 
  { 
    AppLog.logDebugPair("DitalixWallpaper", "onStartCommand()");
    return super.onStartCommand(intent, flags, startId);
  }
  
  @Override
  public void onEvent(final String event, final Object ... params)
  {    
    // The event name and params are ignored. Any delivered event pushes the current theme again
    // when it is the stored one.
    if(AppSettings.isCurrentTheme(AppSettings.getPrefs().getId()))
    {
      AppSettings.getPrefs().getConfig().applyAsync();     
      WallpaperSettingsActivity.refreshAds();
    }
  }
}
