/*
 * Holds int constants named after a tree of Tiny styles: Internal Compat themes, widgets and text
 * appearances, Internal Misc pieces, and Ui widgets and themes, many in plain, Black or Dark, and
 * Light forms. As static final ints with constant initialisers they are compile-time constants
 * that javac copies into each class that reads them, so a changed value takes effect there only
 * after that class is recompiled. Nothing here computes or links the values; callers pass a name
 * where an int style id is wanted.
 */
package unnamed;

/**
 * Final and with no declared constructor, so the compiler supplies a public no-argument one; an
 * instance would hold no state, since every member is static.
 */
public final class TinyStyleIds {
	/**
	 * Root of the naming tree; Tiny_Ui at 2131361793 and Tiny_Internal at 2131361795 follow it,
	 * but across the class values do not track alphabetical or nesting order.
	 */
	public static final int Tiny = 2131361792;
	public static final int Tiny_Internal = 2131361795;
	public static final int Tiny_Internal_Compat = 2131361796;
	/**
	 * Compat theme parent; its Black and Light children below each come in Dialog,
	 * Dialog_NoActionBar, FullScreen, NoDisplay, Translucent and Wallpaper forms, paired as in
	 * Black 2131361944 and Light 2131361945.
	 */
	public static final int Tiny_Internal_Compat_Theme = 2131361797;
	public static final int Tiny_Internal_Compat_Theme_Black = 2131361944;
	public static final int Tiny_Internal_Compat_Theme_Black_Dialog = 2131361954;
	public static final int Tiny_Internal_Compat_Theme_Black_Dialog_NoActionBar = 2131361956;
	/**
	 * FullScreen Black 2131361946 and Light 2131361947 are consecutive although declared apart, so
	 * neighbouring lines here do not mean neighbouring values.
	 */
	public static final int Tiny_Internal_Compat_Theme_Black_FullScreen = 2131361946;
	public static final int Tiny_Internal_Compat_Theme_Black_NoDisplay = 2131361952;
	public static final int Tiny_Internal_Compat_Theme_Black_Translucent = 2131361948;
	public static final int Tiny_Internal_Compat_Theme_Black_Wallpaper = 2131361950;
	public static final int Tiny_Internal_Compat_Theme_Light = 2131361945;
	public static final int Tiny_Internal_Compat_Theme_Light_Dialog = 2131361955;
	public static final int Tiny_Internal_Compat_Theme_Light_Dialog_NoActionBar = 2131361957;
	public static final int Tiny_Internal_Compat_Theme_Light_FullScreen = 2131361947;
	public static final int Tiny_Internal_Compat_Theme_Light_NoDisplay = 2131361953;
	public static final int Tiny_Internal_Compat_Theme_Light_Translucent = 2131361949;
	public static final int Tiny_Internal_Compat_Theme_Light_Wallpaper = 2131361951;
	/**
	 * Compat widget parent; widgets such as Button come as a base entry plus Dark and Light
	 * variants, e.g. Button 2131361964, Button_Dark 2131361965, Button_Light 2131361966.
	 */
	public static final int Tiny_Internal_Compat_Widget = 2131361798;
	public static final int Tiny_Internal_Compat_Widget_AlertDialog = 2131361961;
	public static final int Tiny_Internal_Compat_Widget_AlertDialog_Dark = 2131361962;
	public static final int Tiny_Internal_Compat_Widget_AlertDialog_Light = 2131361963;
	/**
	 * For AutoCompleteTextView the Light variant 2131361974 is lower than Dark 2131361975, the
	 * reverse of Button, so a variant cannot be found by adding a fixed offset to the base value.
	 */
	public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView = 2131361973;
	public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView_Dark = 2131361975;
	public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView_Light = 2131361974;
	public static final int Tiny_Internal_Compat_Widget_Button = 2131361964;
	public static final int Tiny_Internal_Compat_Widget_Button_Dark = 2131361965;
	public static final int Tiny_Internal_Compat_Widget_Button_Light = 2131361966;
	public static final int Tiny_Internal_Compat_Widget_Button_Toggle = 2131362004;
	public static final int Tiny_Internal_Compat_Widget_Button_Toggle_Dark = 2131362005;
	public static final int Tiny_Internal_Compat_Widget_Button_Toggle_Light = 2131362006;
	public static final int Tiny_Internal_Compat_Widget_CheckBox = 2131361979;
	public static final int Tiny_Internal_Compat_Widget_CheckBox_Dark = 2131361980;
	public static final int Tiny_Internal_Compat_Widget_CheckBox_Light = 2131361981;
	public static final int Tiny_Internal_Compat_Widget_DropDownItem = 2131361992;
	public static final int Tiny_Internal_Compat_Widget_DropDownItem_Dark = 2131361993;
	public static final int Tiny_Internal_Compat_Widget_DropDownItem_Light = 2131361994;
	public static final int Tiny_Internal_Compat_Widget_EditText = 2131361970;
	public static final int Tiny_Internal_Compat_Widget_EditText_Dark = 2131361971;
	public static final int Tiny_Internal_Compat_Widget_EditText_Light = 2131361972;
	/**
	 * ListView at 2131361958 opens the Compat widget run that ends at ListSeparator_Light
	 * 2131362009, one value after the last Compat theme, Light Dialog_NoActionBar 2131361957.
	 */
	public static final int Tiny_Internal_Compat_Widget_ListView = 2131361958;
	public static final int Tiny_Internal_Compat_Widget_ListView_Dark = 2131361959;
	public static final int Tiny_Internal_Compat_Widget_ListView_Light = 2131361960;
	/**
	 * The ProgressBar base is 2131361985, while its Horizontal, Large and Small sizes, each with
	 * Dark and Light, lie in a separate lower run from 2131361890 to 2131361898.
	 */
	public static final int Tiny_Internal_Compat_Widget_ProgressBar = 2131361985;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal = 2131361896;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal_Dark = 2131361897;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal_Light = 2131361898;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large = 2131361893;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large_Dark = 2131361894;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large_Light = 2131361895;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small = 2131361890;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small_Dark = 2131361891;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small_Light = 2131361892;
	public static final int Tiny_Internal_Compat_Widget_Radio = 2131361976;
	public static final int Tiny_Internal_Compat_Widget_Radio_Dark = 2131361977;
	public static final int Tiny_Internal_Compat_Widget_Radio_Light = 2131361978;
	/**
	 * RatingBar has its own Dark and Light plus Indicator and Small sizes, each again with Dark
	 * and Light, running 2131361995 to 2131362003 with no gap.
	 */
	public static final int Tiny_Internal_Compat_Widget_RatingBar = 2131361995;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Dark = 2131361996;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator = 2131361998;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator_Dark = 2131361999;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator_Light = 2131362000;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Light = 2131361997;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Small = 2131362001;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Small_Dark = 2131362002;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Small_Light = 2131362003;
	public static final int Tiny_Internal_Compat_Widget_SeekBar = 2131361982;
	public static final int Tiny_Internal_Compat_Widget_SeekBar_Dark = 2131361983;
	public static final int Tiny_Internal_Compat_Widget_SeekBar_Light = 2131361984;
	/**
	 * Spinner and SpinnerItem are separate entries: Spinner is 2131361986 with Light 2131361987
	 * before Dark 2131361988, and SpinnerItem's three values follow at 2131361989 to 2131361991.
	 */
	public static final int Tiny_Internal_Compat_Widget_Spinner = 2131361986;
	public static final int Tiny_Internal_Compat_Widget_SpinnerItem = 2131361989;
	public static final int Tiny_Internal_Compat_Widget_SpinnerItem_Dark = 2131361990;
	public static final int Tiny_Internal_Compat_Widget_SpinnerItem_Light = 2131361991;
	public static final int Tiny_Internal_Compat_Widget_Spinner_Dark = 2131361988;
	public static final int Tiny_Internal_Compat_Widget_Spinner_Light = 2131361987;
	public static final int Tiny_Internal_Compat_Widget_TextView = 2131361967;
	public static final int Tiny_Internal_Compat_Widget_TextView_Dark = 2131361968;
	public static final int Tiny_Internal_Compat_Widget_TextView_Light = 2131361969;
	/**
	 * ListSeparator sits under TextView by name, but its values 2131362007 to 2131362009 are far
	 * from TextView's 2131361967 to 2131361969.
	 */
	public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator = 2131362007;
	public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator_Dark = 2131362008;
	public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator_Light = 2131362009;
	/**
	 * Compat text appearances run without gaps from 2131362010 to 2131362022; the Inverse entries
	 * for Large, Medium and Small take 2131362015 to 2131362017, after all three plain sizes.
	 */
	public static final int Tiny_Internal_Compat_TextAppearance = 2131362010;
	public static final int Tiny_Internal_Compat_TextAppearance_Inverse = 2131362011;
	public static final int Tiny_Internal_Compat_TextAppearance_Large = 2131362012;
	public static final int Tiny_Internal_Compat_TextAppearance_Large_Inverse = 2131362015;
	public static final int Tiny_Internal_Compat_TextAppearance_Medium = 2131362013;
	public static final int Tiny_Internal_Compat_TextAppearance_Medium_Inverse = 2131362016;
	public static final int Tiny_Internal_Compat_TextAppearance_Small = 2131362014;
	public static final int Tiny_Internal_Compat_TextAppearance_Small_Inverse = 2131362017;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_Button = 2131362018;
	/**
	 * The EditText text appearance has only a Light variant here, with no Dark one, unlike the
	 * EditText widget above.
	 */
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_EditText = 2131362019;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_EditText_Light = 2131362020;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget = 2131362021;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_TextView = 2131362022;
	
	/**
	 * Internal Misc: ToolTip and the colour text appearance sit right after
	 * Tiny_Internal_Compat_Widget, while Dialog, the alert dialog title text and AlertDialog take
	 * 2131361903 to 2131361905, just after Tiny_Internal_Misc.
	 */
	public static final int Tiny_Internal_Misc_TextAppearance_ToolTip = 2131361800;
	public static final int Tiny_Internal_Misc_TextAppearanceColorText = 2131361799;
	/**
	 * Tiny_Internal_Widget is 2131361901, one below Tiny_Internal_Misc, which is declared near the
	 * end of the class.
	 */
	public static final int Tiny_Internal_Widget = 2131361901;
	public static final int Tiny_Internal_Misc_AlertDialogTitleText = 2131361904;
	public static final int Tiny_Internal_Misc_Dialog = 2131361903;
	public static final int Tiny_Internal_Misc_AlertDialog = 2131361905;
	/**
	 * Ui branch: Tiny_Ui and Tiny_Ui_Widget take the values right after Tiny, and the ActionBar
	 * widgets below come in plain, Black and Light forms, such as ActionBar 2131361809, Black
	 * 2131361810, Light 2131361811.
	 */
	public static final int Tiny_Ui = 2131361793;
	public static final int Tiny_Ui_Widget = 2131361794;
	public static final int Tiny_Ui_Widget_ActionBar = 2131361809;
	/**
	 * BackButton_Light is declared here, apart from BackButton and BackButton_Black further down,
	 * yet the three are consecutive, 2131361833 to 2131361835.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_BackButton_Light = 2131361835;
	public static final int Tiny_Ui_Widget_ActionBar_Black = 2131361810;
	public static final int Tiny_Ui_Widget_ActionBar_Light = 2131361811;
	public static final int Tiny_Ui_Widget_ActionBar_IconText_Light = 2131361874;
	/**
	 * From Ruler to TabButton each ActionBar piece takes three consecutive values in plain, Black,
	 * Light order, e.g. Ruler 2131361812 to 2131361814 and Container 2131361815 to 2131361817; the
	 * declaration order does not follow this.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_Ruler = 2131361812;
	public static final int Tiny_Ui_Widget_ActionBar_Ruler_Black = 2131361813;
	public static final int Tiny_Ui_Widget_ActionBar_Ruler_Light = 2131361814;
	public static final int Tiny_Ui_Widget_ActionBar_Container = 2131361815;
	public static final int Tiny_Ui_Widget_ActionBar_Container_Black = 2131361816;
	public static final int Tiny_Ui_Widget_ActionBar_Container_Light = 2131361817;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenu = 2131361821;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenu_Black = 2131361822;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenu_Light = 2131361823;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton = 2131361824;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton_Black = 2131361825;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton_Light = 2131361826;
	public static final int Tiny_Ui_Widget_ActionBar_Separator = 2131361827;
	public static final int Tiny_Ui_Widget_ActionBar_Separator_Black = 2131361828;
	public static final int Tiny_Ui_Widget_ActionBar_Separator_Light = 2131361829;
	public static final int Tiny_Ui_Widget_ActionBar_TabButton_Light = 2131361832;
	public static final int Tiny_Ui_Widget_ActionBar_TabButton = 2131361830;
	public static final int Tiny_Ui_Widget_ActionBar_TabButton_Black = 2131361831;
	/**
	 * The same plain, Black, Light triple goes on through ProgressBar, ProgressItem, TabBar,
	 * ButtonBar and the TitleBar family up to IconText, ending at 2131361874, so siblings sit at
	 * neighbouring values but not on neighbouring lines.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_ProgressBar = 2131361836;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressBar_Black = 2131361837;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressBar_Light = 2131361838;
	public static final int Tiny_Ui_Widget_ActionBar_TabBar_Black = 2131361843;
	public static final int Tiny_Ui_Widget_ActionBar_TabBar = 2131361842;
	public static final int Tiny_Ui_Widget_ActionBar_TabBar_Light = 2131361844;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressItem_Black = 2131361840;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressItem = 2131361839;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressItem_Light = 2131361841;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBar_Black = 2131361849;
	/**
	 * IconText is 2131361872 with Black 2131361873, while its Light form is declared higher up,
	 * next to BackButton_Light.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_IconText = 2131361872;
	public static final int Tiny_Ui_Widget_ActionBar_IconText_Black = 2131361873;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBar = 2131361848;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame_Black = 2131361852;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame = 2131361851;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBar_Light = 2131361850;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame_Light = 2131361853;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon_Black = 2131361855;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon = 2131361854;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarText_Light = 2131361859;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon_Light = 2131361856;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarText_Black = 2131361858;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarText = 2131361857;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText_Light = 2131361862;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText_Black = 2131361861;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText = 2131361860;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner_Light = 2131361865;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner = 2131361863;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner_Black = 2131361864;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText = 2131361866;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText_Light = 2131361868;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText_Black = 2131361867;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText_Black = 2131361870;
	public static final int Tiny_Ui_Widget_ActionBar_Button = 2131361818;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText = 2131361869;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText_Light = 2131361871;
	public static final int Tiny_Ui_Widget_ActionBar_Button_Black = 2131361819;
	public static final int Tiny_Ui_Widget_ActionBar_Button_Light = 2131361820;
	public static final int Tiny_Ui_Widget_ActionBar_ButtonBar = 2131361845;
	public static final int Tiny_Ui_Widget_ActionBar_ButtonBar_Black = 2131361846;
	public static final int Tiny_Ui_Widget_ActionBar_ButtonBar_Light = 2131361847;
	/**
	 * Divider takes plain 2131361802, Black and Light, then orientation forms that exist only
	 * under Black and Light: Horizontal 2131361805 and 2131361806, Vertical 2131361807 and
	 * 2131361808.
	 */
	public static final int Tiny_Ui_Widget_Divider = 2131361802;
	public static final int Tiny_Ui_Widget_ActionBar_BackButton = 2131361833;
	public static final int Tiny_Ui_Widget_ActionBar_BackButton_Black = 2131361834;
	/**
	 * Tiny_Ui_Widget_ButtonBar at 2131361801 is a separate entry from ActionBar_ButtonBar and has
	 * no Black or Light form here.
	 */
	public static final int Tiny_Ui_Widget_ButtonBar = 2131361801;
	public static final int Tiny_Ui_Widget_Divider_Black = 2131361803;
	public static final int Tiny_Ui_Widget_Divider_Light = 2131361804;
	public static final int Tiny_Ui_Widget_Divider_Black_Horizontal = 2131361805;
	public static final int Tiny_Ui_Widget_Divider_Light_Horizontal = 2131361806;
	public static final int Tiny_Ui_Widget_Divider_Black_Vertical = 2131361807;
	public static final int Tiny_Ui_Widget_Divider_Light_Vertical = 2131361808;
	/**
	 * ActionScreen and its Row, Column and Item parts each take a plain, Black, Light triple,
	 * together covering 2131361875 to 2131361886.
	 */
	public static final int Tiny_Ui_Widget_ActionScreen = 2131361875;
	public static final int Tiny_Ui_Widget_ActionScreen_Black = 2131361876;
	public static final int Tiny_Ui_Widget_ActionScreen_Light = 2131361877;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow = 2131361878;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow_Black = 2131361879;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow_Light = 2131361880;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn = 2131361881;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn_Black = 2131361882;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn_Light = 2131361883;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem = 2131361884;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem_Black = 2131361885;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem_Light = 2131361886;
	/**
	 * Ui themes run from 2131361906 to 2131361943: first the plain and Black forms of the base,
	 * FullScreen, Translucent, Wallpaper, NoDisplay and Dialog, then the Light forms from
	 * 2131361919, then the TitleBar set in plain and Black from 2131361926 and in Light from
	 * 2131361938.
	 */
	public static final int Tiny_Ui_Theme = 2131361906;
	public static final int Tiny_Ui_Theme_Black = 2131361907;
	public static final int Tiny_Ui_Theme_Wallpaper = 2131361912;
	public static final int Tiny_Ui_Theme_Wallpaper_Black = 2131361913;
	public static final int Tiny_Ui_Theme_Translucent = 2131361910;
	public static final int Tiny_Ui_Theme_Translucent_Black = 2131361911;
	public static final int Tiny_Ui_Theme_FullScreen = 2131361908;
	public static final int Tiny_Ui_Theme_FullScreen_Black = 2131361909;
	public static final int Tiny_Ui_Theme_NoDisplay = 2131361914;
	public static final int Tiny_Ui_Theme_NoDisplay_Black = 2131361915;
	public static final int Tiny_Ui_Theme_Light = 2131361919;
	public static final int Tiny_Ui_Theme_Wallpaper_Light = 2131361922;
	public static final int Tiny_Ui_Theme_Translucent_Light = 2131361921;
	public static final int Tiny_Ui_Theme_FullScreen_Light = 2131361920;
	/**
	 * Dialog_TitleBar is 2131361936 and Dialog_TitleBar_Light is 2131361943, seven apart, because
	 * the Light TitleBar themes form their own run instead of sitting beside their plain form.
	 */
	public static final int Tiny_Ui_Theme_Dialog_TitleBar = 2131361936;
	public static final int Tiny_Ui_Theme_FullScreen_TitleBar = 2131361928;
	public static final int Tiny_Ui_Theme_Translucent_TitleBar = 2131361930;
	public static final int Tiny_Ui_Theme_Wallpaper_TitleBar = 2131361932;
	public static final int Tiny_Ui_Theme_NoDisplay_TitleBar = 2131361934;
	public static final int Tiny_Ui_Theme_Dialog_TitleBar_Black = 2131361937;
	public static final int Tiny_Ui_Theme_FullScreen_TitleBar_Black = 2131361929;
	public static final int Tiny_Ui_Theme_Translucent_TitleBar_Black = 2131361931;
	public static final int Tiny_Ui_Theme_Wallpaper_TitleBar_Black = 2131361933;
	public static final int Tiny_Ui_Theme_NoDisplay_TitleBar_Black = 2131361935;
	public static final int Tiny_Ui_Theme_TitleBar = 2131361926;
	public static final int Tiny_Ui_Theme_TitleBar_Black = 2131361927;
	public static final int Tiny_Ui_Theme_Dialog_Light = 2131361924;
	public static final int Tiny_Ui_Theme_FullScreen_TitleBar_Light = 2131361939;
	public static final int Tiny_Ui_Theme_Dialog_Black = 2131361917;
	public static final int Tiny_Ui_Theme_Dialog = 2131361916;
	/**
	 * Among the Ui themes only Dialog has a NoActionBar form, and only as Black 2131361918 and
	 * Light 2131361925, with no plain one.
	 */
	public static final int Tiny_Ui_Theme_Dialog_Light_NoActionBar = 2131361925;
	public static final int Tiny_Ui_Theme_Dialog_Black_NoActionBar = 2131361918;
	public static final int Tiny_Ui_Theme_Translucent_TitleBar_Light = 2131361940;
	public static final int Tiny_Ui_Theme_Wallpaper_TitleBar_Light = 2131361941;
	public static final int Tiny_Ui_Theme_NoDisplay_TitleBar_Light = 2131361942;
	public static final int Tiny_Ui_Theme_NoDisplay_Light = 2131361923;
	public static final int Tiny_Ui_Theme_TitleBar_Light = 2131361938;
	public static final int Tiny_Ui_Theme_Dialog_TitleBar_Light = 2131361943;
	public static final int Tiny_Internal_Misc = 2131361902;
	/**
	 * Under Ui the suffixes differ: Switch is 2131361887 with Dark 2131361888 and Light
	 * 2131361889, while DropDownItem has only Black 2131361899 and Light 2131361900 and no plain
	 * entry.
	 */
	public static final int Tiny_Ui_Widget_Switch_Light = 2131361889;
	public static final int Tiny_Ui_Widget_Switch_Dark = 2131361888;
	public static final int Tiny_Ui_Widget_Switch = 2131361887;
	public static final int Tiny_Ui_Widget_DropDownItem_Light = 2131361900;
	public static final int Tiny_Ui_Widget_DropDownItem_Black = 2131361899;
}
