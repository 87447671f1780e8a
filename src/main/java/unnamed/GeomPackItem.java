/*
 * A theme pack with its own drawable; isUnavailable adds nothing and returns ThemePack's result.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

final class GeomPackItem
extends ThemePack {

  GeomPackItem(String id, String name, String description, String[] themes) {
    super(id, name, description, R.drawable.pack_of_geom, themes);
  }

  @Override
  public boolean isUnavailable() {
    return super.isUnavailable();
  }

}
