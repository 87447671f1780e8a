/*
 * Accepts an object only when, cast to ThemePreset, it is both supported and unavailable.
 */
package unnamed;

final class EnabledVisibleFilter implements Filter
{
	@Override
	public final boolean accept(Object o)
	{
		ThemePreset p = (ThemePreset) o;
		return (p.isSupported() && p.isUnavailable());
	}
}
