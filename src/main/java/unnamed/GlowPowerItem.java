/*
 * A slider defaulting to 1f whose value goes straight to GLEngine.setGlowPower. It ignores notify
 * and posts no event.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class GlowPowerItem
extends SliderPreference {

  final ThemeSettings owner;

  GlowPowerItem(ThemeSettings owner, String Name, CharSequence Title, CharSequence description) {
    super(Name, Title, description, 1f);
    this.owner = owner;
  }

  @Override
  protected void applyValue(Float p, boolean notify) {
    GLEngine.setGlowPower((Float)p);
  }

}
