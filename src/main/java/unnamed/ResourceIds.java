/*
 * Holds fixed integer ids as public constants, grouped by the screen or widget that uses them. The
 * values are literals, so they change only by editing this file, and nothing here ties them to
 * generated resources.
 */
package unnamed;

@SuppressWarnings("ALL") final public class ResourceIds {
    /**
     * Declaration order is not value order: fmt_time_minute holds the lowest value of these four.
     */
    final public static int fmt_time_hour_dec  = 2131296257;
    final public static int fmt_time_hour_frac  = 2131296258;
    final public static int fmt_time_minute  = 2131296256;
    final public static int fmt_time_second  = 2131296259;

    /**
     * These two take the next values after the time format ids.
     */
    final public static int library_btn_reset  = 2131296260;
    final public static int library_preview_of_color  = 2131296261;

    /**
     * Orientation and alignment labels take consecutive values from vertical to right.
     */
    final public static int vertical  = 2131296284;
    final public static int horizontal  = 2131296285;
    final public static int top  = 2131296286;
    final public static int center  = 2131296287;
    final public static int bottom  = 2131296288;
    final public static int left  = 2131296289;
    final public static int right  = 2131296290;

    /**
     * select_alignment is one below preview though declared after it.
     */
    final public static int preview  = 2131296292;
    final public static int select_alignment  = 2131296291;
    final public static int pattern  = 2131296293;
    final public static int replace  = 2131296294;
    final public static int label_more  = 2131296295;

    final public static int left_arrow  = 2131296296;
    final public static int right_arrow  = 2131296297;

    /**
     * regexp_editor sits between the arrows and these two in value, and original is one below
     * result.
     */
    final public static int result  = 2131296300;
    final public static int original  = 2131296299;

    final public static int regexp_editor  = 2131296298;
    /**
     * Values continue without gaps from show_source through close.
     */
    final public static int show_source  = 2131296301;
    final public static int off  = 2131296302;
    final public static int bracket_open  = 2131296303;
    final public static int bracket_close  = 2131296304;
    final public static int close  = 2131296305;

    final public static int textOn  = 2131296306;
    final public static int textOff  = 2131296307;

    /**
     * ok is one below cancel, and help_browser_title one below ok.
     */
    final public static int cancel  = 2131296268;
    final public static int ok  = 2131296267;
    final public static int help_browser_title  = 2131296266;

    final public static int hex = 2131296269;

    // time picker
    final public static int time_picker_hours = 2131296270;
    final public static int time_picker_minutes = 2131296271;
    final public static int time_picker_seconds = 2131296272;

    // number_picker
    final public static int number_picker_increment = 2131296273;
    final public static int number_picker_decrement = 2131296274;

    // vibrate_type
    final public static int vibrate_type_label_enable  = 2131296262;
    final public static int vibrate_type_label_pulse_length  = 2131296263;
    final public static int vibrate_type_label_pause_length  = 2131296264;
    final public static int vibrate_type_label_repeat_count  = 2131296265;
    /**
     * Both take values just after the number picker ids, with vibrate_type_display_format one
     * below vibrate_type_none.
     */
    final public static int vibrate_type_none  = 2131296276;
    final public static int vibrate_type_display_format  = 2131296275;

    // filesize picker
    final public static int s_byte  = 2131296277;
    final public static int s_kbyte  = 2131296278;
    final public static int s_mbyte  = 2131296279;
    final public static int s_gbyte  = 2131296280;
    final public static int s_tbyte  = 2131296281;
    final public static int s_filesize  = 2131296282;

    // color picker
    final public static int pick_color  = 2131296283;

    // crash dialog
    final public static int lib_log_crashdialog_title_appcrash  = 2131296308;
    final public static int lib_log_crashdialog_title_appcrash_non_fatal  = 2131296309;

    final public static int lib_log_crashdialog_message_appcrash  = 2131296310;
    final public static int lib_log_crashdialog_message_appcrash_non_fatal  = 2131296311;

    final public static int lib_log_crashdialog_collecting_message  = 2131296315;
    final public static int lib_log_appcrash_text_wtf  = 2131296316;
    /**
     * The three button ids run opposite to their declaration: close has the lowest value and
     * send_report the highest.
     */
    final public static int lib_log_crashdialog_button_send_report  = 2131296314;
    final public static int lib_log_crashdialog_button_view_report  = 2131296313;
    final public static int lib_log_crashdialog_button_close = 2131296312;

    /**
     * email_chooser_title is one above default_email though declared first.
     */
    final public static int lib_log_appcrash_email_chooser_title = 2131296318;
    final public static int lib_log_appcrash_default_email  = 2131296317;
    final public static int lib_log_appcrash_mail_subj_text  = 2131296319;

    /**
     * Same names as the strings CrashReporter looks up by name for its notification text.
     */
    final public static int lib_log_notify_ticker_message = 2131296320;
    final public static int lib_log_notify_content_message = 2131296321;

    /**
     * These two hold the highest values in the class.
     */
    final public static int lib_log_crashdialog_description_hint = 2131296322;
    final public static int lib_log_crashdialog_description_missing = 2131296323;
}
