/*
 * A theme pack with its own drawable whose availability check is decided by AppSettings instead of
 * ThemePack.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;

final class NinePackItem
extends ThemePack {

  NinePackItem(String id, String name, String description, String[] themes) {
    super(id, name, description, R.drawable.pack_of_nine, themes);
  }

  @Override
  public boolean isUnavailable() {
    // Returns AppSettings.isPurchased for this pack's id, replacing ThemePack's logic entirely.
    return AppSettings.isPurchased(getId());
  }

}
