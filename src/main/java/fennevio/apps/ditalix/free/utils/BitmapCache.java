/*
 * Caches drawables loaded from app resources in one LRU map keyed by resource id; a get on a
 * missing id loads it through create, and sizeOf weighs each entry so that eviction keeps the
 * total under the budget.
 */
package fennevio.apps.ditalix.free.utils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

import tiny.lib.misc.TinyMiscApp;

import unnamed.AppLog;

public final class BitmapCache extends LruCache <Integer, Drawable>
{		
  public static BitmapCache getInstance()
  {
    return BitmapCacheHolder.cache;
  }

  @Override
  protected final Drawable create(Integer nRes) 
  {
    Drawable drawable = TinyMiscApp.getAppResources().getDrawable(nRes);
    AppLog.logDebugWithArgs("BitmapCache", "growUp: %sK, Total: %sK", (float)getDrawableSize(drawable)/1024.0f, (float)size()/1024.0f);    
    return drawable;
  }
  
  @Override
  protected final int sizeOf(Integer nRes, Drawable drw)
  {
    return getDrawableSize(drw);
  }

  
  @Override
  protected final void entryRemoved(boolean evicted, Integer nRes, Drawable drw, Drawable drw2)
  {    
    super.entryRemoved(evicted, nRes, drw, drw2);
  }

  BitmapCache()
  {
    super( 12 * 1024 * 1024); 
  }
  
  private static int getDrawableSize(Drawable drawable)
  {
    // A bitmap weighs its row bytes times its height, so 400-byte rows over 100 rows give 40000;
    // any other drawable counts as a flat 1000.
    return (drawable instanceof BitmapDrawable) ? ((BitmapDrawable)drawable).getBitmap().getRowBytes() * ((BitmapDrawable)drawable).getBitmap().getHeight() : 1000 ;            
  }
}
