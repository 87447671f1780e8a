/*
 * Catalogue of background image options: a custom "Browse..." entry, a "None" entry with no path,
 * and 45 bundled previews whose values are asset paths. findByPath maps a stored path back to its
 * preview and falls back to the custom entry, while the theme presets pick their defaults by index
 * into previews.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

public final class UserImages {

    /**
     * Returned by findByPath whenever no preview matches, so any path outside the bundled set
     * counts as a custom image.
     */
    public static final ImageOption customImage = new CustomImageItem("custom_image", "Browse...");

    /**
     * Carries a null value and is not in previews, so findByPath never returns it.
     */
    public static final ImageOption noImage = new ImageOption(null, "None", R.drawable.none);

    /**
     * Created with 45 null slots; the static block below fills every slot during class
     * initialization, before any other class can read them.
     */
    public static final ImageOption[] previews = new ImageOption[45];

    /**
     * Linear scan over previews that compares each value with path. Example:
     * "Images/Pictures/7.jpg" matches at i = 6 and returns previews[6]; "Images/Pictures/46.jpg"
     * runs i up to 45 and returns customImage.
     */
    public static Option findByPath(String path) {
        final int length = previews.length;
        int i = 0;
        while (true) {
            if (i >= length)
                return customImage;

            ImageOption item = previews[i];
            // Calls equals on the preview's value, so a null path never matches and ends in
            // customImage.
            if (item.getValue().equals(path))
                break;

            i++;
        }

        // Reached only through the break, so i is the matching index.
        return previews[i];
    }

    static {
        // Index i holds Pictures/(i+1).jpg and drawable preview_(i+1), each with an empty label;
        // theme presets use these indexes, so reordering them changes their defaults.
        previews[0] = new ImageOption("Images/Pictures/1.jpg", "", R.drawable.preview_1);
        previews[1] = new ImageOption("Images/Pictures/2.jpg", "", R.drawable.preview_2);
        previews[2] = new ImageOption("Images/Pictures/3.jpg", "", R.drawable.preview_3);
        previews[3] = new ImageOption("Images/Pictures/4.jpg", "", R.drawable.preview_4);
        previews[4] = new ImageOption("Images/Pictures/5.jpg", "", R.drawable.preview_5);
        previews[5] = new ImageOption("Images/Pictures/6.jpg", "", R.drawable.preview_6);
        previews[6] = new ImageOption("Images/Pictures/7.jpg", "", R.drawable.preview_7);
        previews[7] = new ImageOption("Images/Pictures/8.jpg", "", R.drawable.preview_8);
        previews[8] = new ImageOption("Images/Pictures/9.jpg", "", R.drawable.preview_9);
        previews[9] = new ImageOption("Images/Pictures/10.jpg", "", R.drawable.preview_10);
        previews[10] = new ImageOption("Images/Pictures/11.jpg", "", R.drawable.preview_11);
        previews[11] = new ImageOption("Images/Pictures/12.jpg", "", R.drawable.preview_12);
        previews[12] = new ImageOption("Images/Pictures/13.jpg", "", R.drawable.preview_13);
        previews[13] = new ImageOption("Images/Pictures/14.jpg", "", R.drawable.preview_14);
        previews[14] = new ImageOption("Images/Pictures/15.jpg", "", R.drawable.preview_15);
        previews[15] = new ImageOption("Images/Pictures/16.jpg", "", R.drawable.preview_16);
        previews[16] = new ImageOption("Images/Pictures/17.jpg", "", R.drawable.preview_17);
        previews[17] = new ImageOption("Images/Pictures/18.jpg", "", R.drawable.preview_18);
        previews[18] = new ImageOption("Images/Pictures/19.jpg", "", R.drawable.preview_19);
        previews[19] = new ImageOption("Images/Pictures/20.jpg", "", R.drawable.preview_20);
        previews[20] = new ImageOption("Images/Pictures/21.jpg", "", R.drawable.preview_21);
        previews[21] = new ImageOption("Images/Pictures/22.jpg", "", R.drawable.preview_22);
        previews[22] = new ImageOption("Images/Pictures/23.jpg", "", R.drawable.preview_23);
        previews[23] = new ImageOption("Images/Pictures/24.jpg", "", R.drawable.preview_24);
        previews[24] = new ImageOption("Images/Pictures/25.jpg", "", R.drawable.preview_25);
        previews[25] = new ImageOption("Images/Pictures/26.jpg", "", R.drawable.preview_26);
        previews[26] = new ImageOption("Images/Pictures/27.jpg", "", R.drawable.preview_27);
        previews[27] = new ImageOption("Images/Pictures/28.jpg", "", R.drawable.preview_28);
        previews[28] = new ImageOption("Images/Pictures/29.jpg", "", R.drawable.preview_29);
        previews[29] = new ImageOption("Images/Pictures/30.jpg", "", R.drawable.preview_30);
        previews[30] = new ImageOption("Images/Pictures/31.jpg", "", R.drawable.preview_31);
        previews[31] = new ImageOption("Images/Pictures/32.jpg", "", R.drawable.preview_32);
        previews[32] = new ImageOption("Images/Pictures/33.jpg", "", R.drawable.preview_33);
        previews[33] = new ImageOption("Images/Pictures/34.jpg", "", R.drawable.preview_34);
        previews[34] = new ImageOption("Images/Pictures/35.jpg", "", R.drawable.preview_35);
        previews[35] = new ImageOption("Images/Pictures/36.jpg", "", R.drawable.preview_36);
        previews[36] = new ImageOption("Images/Pictures/37.jpg", "", R.drawable.preview_37);
        previews[37] = new ImageOption("Images/Pictures/38.jpg", "", R.drawable.preview_38);
        previews[38] = new ImageOption("Images/Pictures/39.jpg", "", R.drawable.preview_39);
        previews[39] = new ImageOption("Images/Pictures/40.jpg", "", R.drawable.preview_40);
        previews[40] = new ImageOption("Images/Pictures/41.jpg", "", R.drawable.preview_41);
        previews[41] = new ImageOption("Images/Pictures/42.jpg", "", R.drawable.preview_42);
        previews[42] = new ImageOption("Images/Pictures/43.jpg", "", R.drawable.preview_43);
        previews[43] = new ImageOption("Images/Pictures/44.jpg", "", R.drawable.preview_44);
        // The last slot, index 44, matches the array length of 45; growing the set needs both a
        // larger size and a new line here.
        previews[44] = new ImageOption("Images/Pictures/45.jpg", "", R.drawable.preview_45);
    }
}
