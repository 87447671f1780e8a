/*
 * A slider defaulting to 0f that pushes its value to GLEngine's shape brightness.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.Events;

final class ShapeBrightnessItem
extends SliderPreference {

  final ThemeSettings owner;

  ShapeBrightnessItem(ThemeSettings owner, String Name, CharSequence Title, CharSequence description) {
    super(Name, Title, description, 0f);
    this.owner = owner;
  }

  @Override
  protected void applyValue(Float f, boolean notify) {
    final Float brightness = (Float)f;
    // When notify is true, "apply_props_start" is posted before the brightness changes, so
    // listeners hear of the change before it happens.
    if (notify) Events.getInstance().postEventNoArgs("apply_props_start");
    GLEngine.setShapeBrigness(brightness);
  }

}
