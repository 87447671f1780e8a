/*
 * Integer constants named after layouts, grouped into activity, preference, list item, dialog and
 * widget entries. As static final primitives they are inlined into every caller at compile time,
 * so a changed value takes effect only where callers are recompiled.
 */
package unnamed;

public final class LayoutIds {
    /**
     * The values are not declared in numeric order, so code must refer to each one by name and not
     * rely on neighbouring values.
     */
    public static final int help_activity           = 2130903045;

    /**
     * Base preference layouts in plain, grouped and switch variants, plus the action bar switch.
     */
    public static final int base_grouped_meta_pref  = 2130903042;
    public static final int base_meta_pref          = 2130903043;

    public static final int base_switch_meta_pref   = 2130903044;
    public static final int action_bar_switch       = 2130903040;

    /**
     * Two-line list item variants. The image and choice suffixes select among them, and each
     * variant has its own constant.
     */
    public static final int list_item_2             = 2130903048;
    public static final int list_item_2_image       = 2130903049;
    public static final int list_item_2_image_multi_choice = 2130903050;
    public static final int list_item_2_image_single_choice = 2130903051;

    public static final int list_item_2_multi_choice = 2130903052;
    public static final int list_item_2_single_choice = 2130903053;
    public static final int meta_list_preference_widget = 2130903057;

    public static final int title_spinner_item_dropdown = 2130903089;
    public static final int title_spinner_item      = 2130903088;

    public static final int vibratetype_settings    = 2130903090;

    /**
     * General dialog layouts, separate from the preference-specific dialogs below.
     */
    public static final int progress_dialog         = 2130903076;
    public static final int wmsg_dialog             = 2130903093;
    public static final int alert_dialog            = 2130903041;

    /**
     * Preference layouts mostly come in dialog and widget pairs for each preference kind, such as
     * the colour picker, gravity and slider. Gravity and regex add a board, item or editor layout.
     */
    public static final int preference_color_picker_dialog  = 2130903062;
    public static final int preference_color_picker_widget  = 2130903063;

    public static final int preference_gravity_board     = 2130903064;
    public static final int preference_gravity_dialog   = 2130903065;
    public static final int preference_gravity_widget   = 2130903066;

    public static final int preference_image_widget      = 2130903067;
    public static final int preference_regex_dialog          = 2130903068;
    public static final int preference_regex_dialog_item     = 2130903069;
    public static final int preference_regex_editor           = 2130903070;

    public static final int preference_simple_color_picker_dialog  = 2130903071;
    public static final int preference_slider_dialog        = 2130903072;
    public static final int preference_slider_widget        = 2130903073;

    public static final int preference_time_picker_dialog   = 2130903074;
    public static final int preference_vibratetype2_dialog  = 2130903075;

    /**
     * Shared pieces: an image widget and a horizontal separator.
     */
    public static final int meta_image_widget = 2130903056;
    public static final int meta_separator_horizontal = 2130903058;
}
