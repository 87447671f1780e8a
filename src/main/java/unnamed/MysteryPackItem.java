package unnamed;

import fennevio.apps.ditalix.free.R;

final class MysteryPackItem
extends ThemePack {

  /**
   * Same as the other packs except for the pack_of_mystery drawable.
   */
  MysteryPackItem(String Name, String Title, String description, String[] configs) {
    super(Name, Title, description, R.drawable.pack_of_mystery, configs);
  }

  @Override
  public boolean isUnavailable() {
    return super.isUnavailable();
  }

}
