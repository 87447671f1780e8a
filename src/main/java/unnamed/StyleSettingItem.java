/*
 * A list setting that turns a chosen GlowOption into an int style for GLEngine.setStyle. Both
 * applyValue overloads forward to the same helper and ignore notify.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class StyleSettingItem
extends SpecificListItem {

  final ThemeSettings owner;

  StyleSettingItem(ThemeSettings owner, String Name, CharSequence Title, CharSequence description, OptionType type, GlowOption value) {
    super(Name, Title, description, type, value);
    this.owner = owner;
  }

  private static void applyStyle(GlowOption style) {
    // Unboxes the option's value, so the option must hold a non-null number.
    GLEngine.setStyle(style.getValue().intValue());
  }

  @Override
  protected void applyValue(Object value, boolean notify) {
    // The cast throws ClassCastException for anything that is not a GlowOption.
    applyStyle((GlowOption)value);
  }

  @Override
  protected void applyValue(Option value, boolean notify) {
    applyStyle((GlowOption)value);
  }

}
