/*
 * Holds arrays of attribute ids, each paired with int constants that give positions inside that
 * array. Each array field, such as Switch or SliderPreference, is filled once in the static block.
 * Each Name_attr constant is the index of one id in its array. Every index value fits its array's
 * length; for example, the 19-entry StickyListHeadersListView array uses indexes 0 to 18.
 */
package unnamed;

public final class AttrIds {
    /**
     * Has two ids, read at MetaListPreference_android_entries (0) and
     * MetaListPreference_android_entryValues (1).
     */
    public static final int[] MetaListPreference;
    /**
     * Theme attribute for the settings icon of a switch group row.
     */
    public static final int metaPrefSettingsIcon = 2130772005;
    public static final int MetaListPreference_android_entries = 0;
    public static final int MetaListPreference_android_entryValues = 1;
    public static final int[] MetaPreference;
    /**
     * Holds a single id, the same value as the first element of MetaPreference. Both
     * MetaPreferenceGroup_android_title and MetaPreference_android_title therefore read position 0
     * and get the same id.
     */
    public static final int[] MetaPreferenceGroup;
    public static final int MetaPreferenceGroup_android_title = 0;
    /**
     * These indexes are declared out of order. Position 0 is title, 1 is summary and 2 is
     * defaultValue, matching the three ids set in the static block.
     */
    public static final int MetaPreference_android_defaultValue = 2;
    public static final int MetaPreference_android_summary = 1;
    public static final int MetaPreference_android_title = 0;
    /**
     * Has five ids at positions 0 to 4, in the order default_value, min_value, max_value,
     * widget_prefix, widget_suffix.
     */
    public static final int[] SliderPreference;
    public static final int SliderPreference_default_value = 0;
    public static final int SliderPreference_max_value = 2;
    public static final int SliderPreference_min_value = 1;
    public static final int SliderPreference_widget_prefix = 3;
    public static final int SliderPreference_widget_suffix = 4;
    /**
     * Has nineteen ids. Positions 0 to 16 hold the android_ entries, and the last two ids, at 17
     * and 18, belong to hasStickyHeaders and isDrawingListUnderStickyHeader.
     */
    public static final int[] StickyListHeadersListView;
    public static final int StickyListHeadersListView_android_cacheColorHint = 11;
    public static final int StickyListHeadersListView_android_choiceMode = 14;
    public static final int StickyListHeadersListView_android_clipToPadding = 7;
    public static final int StickyListHeadersListView_android_divider = 12;
    public static final int StickyListHeadersListView_android_dividerHeight = 13;
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 9;
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 6;
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 15;
    public static final int StickyListHeadersListView_android_listSelector = 8;
    public static final int StickyListHeadersListView_android_padding = 1;
    public static final int StickyListHeadersListView_android_paddingBottom = 5;
    public static final int StickyListHeadersListView_android_paddingLeft = 2;
    public static final int StickyListHeadersListView_android_paddingRight = 4;
    public static final int StickyListHeadersListView_android_paddingTop = 3;
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 16;
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
    public static final int StickyListHeadersListView_android_scrollingCache = 10;
    public static final int StickyListHeadersListView_hasStickyHeaders = 17;
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 18;
    /**
     * Has fifteen ids. The eight android_ text attributes take positions 0 to 7 and the widget's
     * own attributes take 8 to 14, so inserting an id shifts every later index.
     */
    public static final int[] Switch;
    public static final int Switch_android_fontFamily = 7;
    public static final int Switch_android_textColor = 3;
    public static final int Switch_android_textColorHighlight = 4;
    public static final int Switch_android_textColorHint = 5;
    public static final int Switch_android_textColorLink = 6;
    public static final int Switch_android_textSize = 0;
    public static final int Switch_android_textStyle = 2;
    public static final int Switch_android_typeface = 1;
    public static final int Switch_switchMinWidth = 13;
    public static final int Switch_switchPadding = 14;
    public static final int Switch_textOff = 11;
    public static final int Switch_textOn = 10;
    public static final int Switch_thumb = 8;
    public static final int Switch_thumbTextPadding = 12;
    public static final int Switch_track = 9;
    
    static {
        // Element order must match the index constants. Swapping the two ids here without changing
        // MetaListPreference_android_entries and MetaListPreference_android_entryValues would make
        // each lookup return the other attribute.
        final int[] metaListPreference = { 16842930, 16843256 };
        MetaListPreference = metaListPreference;
        SliderPreference = new int[] { 2130772000, 2130772001, 2130772002, 2130772003, 2130772004 };
        final int[] metaPreference = { 16843233, 16843241, 16843245 };
        MetaPreference = metaPreference;
        final int[] metaPreferenceGroup = { 16843233 };
        MetaPreferenceGroup = metaPreferenceGroup;
        // The length of 19 must stay in step with the highest index,
        // StickyListHeadersListView_isDrawingListUnderStickyHeader = 18.
        final int[] stickyListHeadersListView = { 16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842976, 16842987, 16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302, 16843685, 2130772014, 2130772015 };
        StickyListHeadersListView = stickyListHeadersListView;
        Switch = new int[] { 16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843692, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013 };
    }
}
