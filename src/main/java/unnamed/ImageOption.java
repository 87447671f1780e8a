/*
 * Option holding an image path, a display name and a preview resource id.
 */
package unnamed;

public class ImageOption extends Option<String>
{
    public ImageOption(final String path, final CharSequence name, final int previewResId)
    {
        super(path, name, previewResId);
    }
}
