package unnamed;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;

/**
 * Pack shown with the pack_of_nine drawable. configs is passed to ThemePack unchanged.
 */
final class NinePackItem
extends ThemePack {

  NinePackItem(String Name, String Title, String description, String[] configs) {
    super(Name, Title, description, R.drawable.pack_of_nine, configs);
  }

  @Override
  public boolean isUnavailable() {
    return AppSettings.isPurchased(getId());
  }

}
