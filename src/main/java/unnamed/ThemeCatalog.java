/*
 * Builds the built-in catalogue: addThemes appends thirty theme presets and addPacks appends five
 * packs, each in a fixed order. Every preset and pack gets an id, a display name and a description
 * looked up from string resources through the statically imported getString. Packs name their
 * member themes by the same managed_item strings that serve as theme ids, so a theme's id resource
 * and the pack references to it must stay identical for the two lists to match up.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.List;

import static tiny.lib.misc.TinyMiscApp.getString;

/**
 * Table of basic theme classes
 * @see ThemePreset
 */
public final class ThemeCatalog {
	/**
	 * Appends to the end of the given list without clearing it or checking for duplicates, so
	 * calling it twice on one list adds every preset twice. Entries go in the written order, so
	 * moving a line shifts the position of every later preset.
	 */
	public static void addThemes(final List<ThemePreset> list) {
		// Ditalix is the only preset whose id is a string literal rather than a managed_item
		// resource; every other preset takes its id from the managed_item resource named after
		// that theme.
		list.add(
				new DitalixPreset("fennevio.apps.ditalix.free.themes.ditalix", getString(R.string.theme_name_ditalix),
						getString(R.string.theme_desc_ditalix)));
		list.add(
				new LeavesTheme(getString(R.string.managed_item_theme_leaves), getString(R.string.theme_name_leaves),
						getString(R.string.theme_desc_leaves)));
		list.add(new OwlPreset(getString(R.string.managed_item_theme_owl), getString(R.string.theme_name_owl),
				getString(R.string.theme_desc_owl)));
		list.add(
				new CirclesPreset(getString(R.string.managed_item_theme_circles), getString(R.string.theme_name_circles),
						getString(R.string.theme_desc_circles)));
		list.add(
				new NightTheme(getString(R.string.managed_item_theme_night_bar), getString(R.string.theme_name_night_bar),
						getString(R.string.theme_desc_night_bar)));
		// This id is one of the strings the packs in addPacks list, here inside the first pack.
		list.add(
				new NewYearTheme(getString(R.string.managed_item_theme_new_year), getString(R.string.theme_name_new_year),
						getString(R.string.theme_desc_new_year)));
		list.add(
				new RadiationStyle(getString(R.string.managed_item_theme_radiation), getString(R.string.theme_name_radiation),
						getString(R.string.theme_desc_radiation)));
		list.add(new YinYangTheme(getString(R.string.managed_item_theme_yin_yang), getString(R.string.theme_name_yin_yang),
				getString(R.string.theme_desc_yin_yang)));
		list.add(
				new FlowersPreset(getString(R.string.managed_item_theme_flowers), getString(R.string.theme_name_flowers),
						getString(R.string.theme_desc_flowers)));
		list.add(
				new SkullPreset(getString(R.string.managed_item_theme_skull), getString(R.string.theme_name_skull),
						getString(R.string.theme_desc_skull)));
		list.add(
				new SkullPatchPreset(getString(R.string.managed_item_theme_skull_patch), getString(R.string.theme_name_skull_patch),
						getString(R.string.theme_desc_skull_patch)));
		list.add(new MatrixStyle(getString(R.string.managed_item_theme_matrix), getString(R.string.theme_name_matrix),
				getString(R.string.theme_desc_matrix)));
		list.add(
				new StarsStyle(getString(R.string.managed_item_theme_stars), getString(R.string.theme_name_stars),
						getString(R.string.theme_desc_stars)));
		list.add(
				new OccultStyle(getString(R.string.managed_item_theme_occult), getString(R.string.theme_name_occult),
						getString(R.string.theme_desc_occult)));
		list.add(new PentagramTheme(getString(R.string.managed_item_theme_pentagrams),
				getString(R.string.theme_name_pentagrams), getString(R.string.theme_desc_pentagrams)));
		list.add(new PlanetsSignsStyle(getString(R.string.managed_item_theme_planets_signs),
				getString(R.string.theme_name_planets_signs), getString(R.string.theme_desc_planets_signs)));
		list.add(
				new ZodiacPreset(getString(R.string.managed_item_theme_zodiac), getString(R.string.theme_name_zodiac),
						getString(R.string.theme_desc_zodiac)));
		list.add(new BoxStyle(getString(R.string.managed_item_theme_box), getString(R.string.theme_name_box),
				getString(R.string.theme_desc_box)));
		list.add(
				new SmallSquarePreset(getString(R.string.managed_item_theme_small_square),
						getString(R.string.theme_name_small_square), getString(R.string.theme_desc_small_square)));
		list.add(new FullPixelTheme(getString(R.string.managed_item_theme_full_pixel),
				getString(R.string.theme_name_full_pixel), getString(R.string.theme_desc_full_pixel)));
		list.add(
				new ValentinePreset(getString(R.string.managed_item_theme_valentine), getString(R.string.theme_name_valentine),
						getString(R.string.theme_desc_valentine)));
		// The step-blocks and step-stones ids each appear in three packs below: the first pack,
		// the geom pack and the steps pack.
		list.add(
				new SteppingBlocksPreset(getString(R.string.managed_item_theme_step_blocks),
						getString(R.string.theme_name_step_blocks), getString(R.string.theme_desc_step_blocks)));
		list.add(
				new SteppingStonesPreset(getString(R.string.managed_item_theme_step_stones),
						getString(R.string.theme_name_step_stones), getString(R.string.theme_desc_step_stones)));
		list.add(
				new XdaStyle(getString(R.string.managed_item_theme_xda), getString(R.string.theme_name_xda),
						getString(R.string.theme_desc_xda)));
		list.add(new AndroidsStyle(getString(R.string.managed_item_theme_androids),
				getString(R.string.theme_name_androids), getString(R.string.theme_desc_androids)));
		list.add(new SquirclePreset(getString(R.string.managed_item_theme_funky_squircle),
				getString(R.string.theme_name_funky_squircle), getString(R.string.theme_desc_funky_squircle)));
		list.add(new FunkyCircleTheme(getString(R.string.managed_item_theme_funky_circle),
				getString(R.string.theme_name_funky_circle), getString(R.string.theme_desc_funky_circle)));
		list.add(
				new GreekTheme(getString(R.string.managed_item_theme_greek), getString(R.string.theme_name_greek),
						getString(R.string.theme_desc_greek)));
		list.add(new AratusTheme(getString(R.string.managed_item_theme_aratus), getString(R.string.theme_name_aratus),
				getString(R.string.theme_desc_aratus)));
		list.add(
				new DaedalusStyle(getString(R.string.managed_item_theme_daedalus), getString(R.string.theme_name_daedalus),
						getString(R.string.theme_desc_daedalus)));
	}


	/**
	 * Appends five packs to the tracked list; each takes an id, name, description and an array of
	 * member theme ids, and one theme may belong to several packs. Of the thirty themes, ditalix,
	 * leaves, owl, stars, valentine, xda, androids, funky_circle, greek and daedalus appear in no
	 * pack.
	 */
	public static void addPacks(final TrackedList<ThemePack> list) {
		// The first pack nests twenty theme ids: every theme in the four smaller packs below plus
		// skull, skull_patch, matrix, flowers, new_year and aratus.
		list.add(
				new NinePackItem(getString(R.string.managed_item_pack_ultimate_1), getString(R.string.pack_name_ultimate_1),
						getString(R.string.pack_desc_ultimate_1),
						new String[]{ getString(R.string.managed_item_theme_matrix), getString(R.string.managed_item_theme_night_bar),
								getString(R.string.managed_item_theme_yin_yang), getString(R.string.managed_item_theme_skull),
								getString(R.string.managed_item_theme_skull_patch), getString(R.string.managed_item_theme_radiation),
								getString(R.string.managed_item_theme_circles), getString(R.string.managed_item_theme_box),
								getString(R.string.managed_item_theme_full_pixel), getString(R.string.managed_item_theme_small_square),
								getString(R.string.managed_item_theme_zodiac), getString(R.string.managed_item_theme_occult),
								getString(R.string.managed_item_theme_pentagrams), getString(R.string.managed_item_theme_planets_signs),
								getString(R.string.managed_item_theme_flowers), getString(R.string.managed_item_theme_new_year),
								getString(R.string.managed_item_theme_step_stones), getString(R.string.managed_item_theme_step_blocks),
								getString(R.string.managed_item_theme_aratus), getString(R.string.managed_item_theme_funky_squircle)
						}));
		// Nests the circles, radiation and yin_yang ids.
		list.add(new PackOfCirclesStyle(getString(R.string.managed_item_pack_circles),
				getString(R.string.pack_name_circles), getString(R.string.pack_desc_circles),
				new String[]{ getString(R.string.managed_item_theme_circles), getString(R.string.managed_item_theme_radiation),
						getString(R.string.managed_item_theme_yin_yang) }));
		// This geom pack id is also the one StepsPack checks for a purchase, so changing this
		// resource changes when the steps pack reports itself unavailable.
		list.add(
				new GeomPackItem(getString(R.string.managed_item_pack_geom), getString(R.string.pack_name_geom),
						getString(R.string.pack_desc_geom), new String[]{ getString(R.string.managed_item_theme_box),
						getString(R.string.managed_item_theme_full_pixel), getString(R.string.managed_item_theme_small_square),
						getString(R.string.managed_item_theme_night_bar), getString(R.string.managed_item_theme_step_stones),
						getString(R.string.managed_item_theme_step_blocks) }));
		// Nests four ids: zodiac, occult, pentagrams and planets_signs.
		list.add(
				new MysteryPackItem(getString(R.string.managed_item_pack_mystery), getString(R.string.pack_name_mystery),
						getString(R.string.pack_desc_mystery),
						new String[]{ getString(R.string.managed_item_theme_zodiac), getString(R.string.managed_item_theme_occult),
								getString(R.string.managed_item_theme_pentagrams), getString(R.string.managed_item_theme_planets_signs)
						}));
		// Shares step_stones and step_blocks with the geom pack; StepsPack.isUnavailable returns
		// true once that geom pack is purchased.
		list.add(new StepsPack(getString(R.string.managed_item_pack_steps), getString(R.string.pack_name_steps),
				getString(R.string.pack_desc_steps),
				new String[]{ getString(R.string.managed_item_theme_step_stones), getString(R.string.managed_item_theme_step_blocks),
						getString(R.string.managed_item_theme_funky_squircle) }));
	}
}
