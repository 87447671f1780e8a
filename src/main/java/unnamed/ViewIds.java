/*
 * Holds int ids as public static finals. Most are compile-time constants, while check,
 * check_enable, gravity_board, image and radio are blank finals set in the static block. No two
 * fields share a value, so comparing ids tells every field apart. Related ids sit in consecutive
 * runs.
 */
package unnamed;

public final class ViewIds {

  public static final int actionBar = 2131558419;
  public static final int alpha_color_picker = 2131558464;
  /**
   * The button_ ids and the two edit-text ids fill 2131558456 to 2131558463, with
   * pattern_edit_text first and replace_edit_text between the edit and replace buttons.
   */
  public static final int button_edit_left = 2131558457;
  public static final int button_edit_right = 2131558459;
  public static final int button_insert_pattern = 2131558458;
  public static final int button_insert_replace = 2131558462;
  public static final int button_replace_left = 2131558461;
  public static final int button_replace_right = 2131558463;
  /**
   * Set in the static block, so it is not a constant variable. It cannot serve as a switch case
   * label, and reading it initializes ViewIds rather than being inlined.
   */
  public static final int check;
  public static final int check_box = 2131558414;
  /**
   * A blank final like check, with a value distinct from every other id here.
   */
  public static final int check_enable;
  public static final int content = 2131558420;
  public static final int customTimePicker = 2131558471;
  public static final int dialogText = 2131558524;
  public static final int dialogTitle = 2131558523;
  /**
   * The dialog_ ids run from dialog_layout (2131558401) to dialog_button_negative (2131558412).
   * Their order is layout, title, title_icon, title_text, top_separator, message, content,
   * bottom_separator, button_bar, positive, neutral, negative.
   */
  public static final int dialog_bottom_separator = 2131558408;
  public static final int dialog_button_bar = 2131558409;
  public static final int dialog_button_negative = 2131558412;
  public static final int dialog_button_neutral = 2131558411;
  public static final int dialog_button_positive = 2131558410;
  public static final int dialog_content = 2131558407;
  public static final int dialog_layout = 2131558401;
  public static final int dialog_message = 2131558406;
  public static final int dialog_title = 2131558402;
  public static final int dialog_title_icon = 2131558403;
  public static final int dialog_title_text = 2131558404;
  public static final int dialog_top_separator = 2131558405;
  /**
   * A blank final like check; its value is one below library_widget_gravity_board, which is a
   * separate id.
   */
  public static final int gravity_board;
  public static final int image;
  public static final int imageLeft = 2131558521;
  public static final int imageRight = 2131558522;
  public static final int library_btn_reset = 2131558465;
  public static final int library_color_hex = 2131558432;
  public static final int library_color_hsv_alpha = 2131558429;
  public static final int library_color_hsv_hue = 2131558431;
  public static final int library_color_hsv_value = 2131558430;
  public static final int library_color_value = 2131558428;
  public static final int library_edit_value = 2131558467;
  /**
   * The library_gravity_dialog_ ids run from vert_panel (2131558435) to horz_right (2131558444).
   * Each axis lists its panel, then its group, then three buttons.
   */
  public static final int library_gravity_dialog_btn_horz_center = 2131558443;
  public static final int library_gravity_dialog_btn_horz_left = 2131558442;
  public static final int library_gravity_dialog_btn_horz_right = 2131558444;
  public static final int library_gravity_dialog_btn_vert_bottom = 2131558439;
  public static final int library_gravity_dialog_btn_vert_center = 2131558438;
  public static final int library_gravity_dialog_btn_vert_top = 2131558437;
  public static final int library_gravity_dialog_horz_group = 2131558441;
  public static final int library_gravity_dialog_horz_panel = 2131558440;
  public static final int library_gravity_dialog_vert_group = 2131558436;
  public static final int library_gravity_dialog_vert_panel = 2131558435;
  public static final int library_image_res = 2131558448;
  public static final int library_image_res_disable = 2131558449;
  public static final int library_seek_value = 2131558469;
  public static final int library_widget_frame_inner = 2131558434;
  public static final int library_widget_frame_outer = 2131558433;
  public static final int library_widget_gravity_board = 2131558446;
  public static final int library_widget_gravity_board_disabler = 2131558447;
  public static final int library_widget_prefix = 2131558466;
  public static final int library_widget_suffix = 2131558468;
  public static final int library_widget_value = 2131558470;
  public static final int message = 2131558481;
  public static final int meta_settings_button = 2131558418;
  public static final int meta_widget_image = 2131558425;
  public static final int original_text = 2131558454;
  public static final int pattern_edit_text = 2131558456;
  public static final int pref_custom_view = 2131558417;
  public static final int preview_panel = 2131558452;
  public static final int preview_text = 2131558455;
  public static final int progress = 2131558480;
  public static final int radio;
  public static final int regex_editor = 2131558450;
  public static final int replace_edit_text = 2131558460;
  /**
   * Each seek_ id is one above its text_ partner: pulse at 2131558474/475, pause at 476/477 and
   * repeat count at 478/479.
   */
  public static final int seek_pause_length = 2131558477;
  public static final int seek_pulse_length = 2131558475;
  public static final int seek_repeat_count = 2131558479;
  public static final int seeks_group = 2131558473;
  public static final int settings_button = 2131558400;
  public static final int show_source = 2131558453;
  public static final int spinnerItemMainText = 2131558507;
  public static final int spinnerItemSubText = 2131558508;
  public static final int text_line = 2131558451;
  public static final int text_pause_length = 2131558476;
  public static final int text_pulse_length = 2131558474;
  public static final int text_repeat_count = 2131558478;
  public static final int tv_summary = 2131558416;
  public static final int tv_title = 2131558415;

  /**
   * Declared after the list but still a compile-time constant, unlike the static-block ids.
   */
  public static final int prefView = 2131558413;
  static {
    check = 2131558422;
    check_enable = 2131558472;
    gravity_board = 2131558445;
    image = 2131558421;
    radio = 2131558423;
  }

}
