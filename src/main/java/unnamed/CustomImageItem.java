/*
 * An image option with a fixed drawable whose description comes from a string resource rather than
 * from stored data.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

final class CustomImageItem
extends ImageOption {

  CustomImageItem(String Name, CharSequence Title) {
    super(Name, Title, R.drawable.user_image);
  }

  @Override
  public final String getDescription() {
    return TinyMiscApp.getString(R.string.managed_item_custom_image_id);
  }

}
