package unnamed;

import fennevio.apps.ditalix.free.R;

/**
 * Same as the other packs except for the pack_of_geom drawable.
 */
final class GeomPackItem
extends ThemePack {

  GeomPackItem(String Name, String Title, String description, String[] configs) {
    super(Name, Title, description, R.drawable.pack_of_geom, configs);
  }

  @Override
  public boolean isUnavailable() {
    return super.isUnavailable();
  }

}
