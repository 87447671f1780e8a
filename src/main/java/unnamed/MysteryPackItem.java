/*
 * A theme pack with its own drawable; isUnavailable adds nothing and returns ThemePack's result
 * unchanged.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

final class MysteryPackItem
extends ThemePack {

  MysteryPackItem(String id, String name, String description, String[] themes) {
    super(id, name, description, R.drawable.pack_of_mystery, themes);
  }

  @Override
  public boolean isUnavailable() {
    return super.isUnavailable();
  }

}
