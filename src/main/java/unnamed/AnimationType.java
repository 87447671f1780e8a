/*
 * Enumerates three animation kinds, each pairing a numeric code with an IntProperty label built
 * from a localized string; labelOf turns a code given as text back into its label, and toList
 * wraps labels in a mutable list.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;
import tiny.lib.misc.TinyMiscApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum AnimationType {
	Random(0, R.string.animation_type_random), Lines(1, R.string.animation_type_lines),
	Matrix(2, R.string.animation_type_matrix);
	public final int code;
	public final IntProperty label;


	public static List<IntProperty> toList(final IntProperty... items) {
		return new ArrayList<IntProperty>(Arrays.asList(items));
	}


	public static Option labelOf(final String code) {
		// Non-numeric text throws NumberFormatException; a number matching no type, such as "5",
		// returns null, while "2" returns the Matrix label.
		final int codeInt = Integer.parseInt(code);

		for (final AnimationType type : values()) {
			if (type.code == codeInt) {
				return type.label;
			}
		}

		return null;
	}


	AnimationType(final int code, final int description) {
		this(code, TinyMiscApp.getString(description));
	}


	AnimationType(final int code, final String description) {
		this.code = code;
		this.label = new IntProperty(this.code, description);
	}
}
