/*
 * A list setting that sends the chosen IntegerItem's int value to GLEngine.setTouchMode. When
 * notify is true it posts "apply_props_start" first. Both applyValue overloads cast and forward to
 * the same helper.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.Events;

final class TouchModeSettingItem
extends SpecificListItem {

  final ThemeSettings owner;

  TouchModeSettingItem(ThemeSettings owner, String Name, CharSequence Title, CharSequence description, OptionType type, IntegerItem value) {
    super(Name, Title, description, type, value);
    this.owner = owner;
  }

  @Override
  public void onPrepare() {}

  private static void applyTouchMode(IntegerItem value, boolean notify) {
    // The event goes out before the mode changes, matching ShapeBrightnessItem's order.
    if (notify) Events.getInstance().postEventNoArgs("apply_props_start");
    GLEngine.setTouchMode(value.getValue().intValue());
  }

  @Override
  protected void applyValue(Object value, boolean notify) {
    // The cast throws ClassCastException if the value is not an IntegerItem.
    applyTouchMode((IntegerItem)value, notify);
  }

  @Override
  protected void applyValue(Option value, boolean notify) {
    applyTouchMode((IntegerItem)value, notify);
  }

}
