/*
 * Holds the single BitmapCache, built when this class first loads.
 */
package fennevio.apps.ditalix.free.utils;

final class BitmapCacheHolder
{
  final static BitmapCache cache = new BitmapCache();

  private BitmapCacheHolder()
  {
  }
}
