package tiny.lib.ui.preference.widgets;

import android.text.Spanned;

/**
 * Supplies the formatted preview in place of Html.fromHtml; it is given the text to format.
 */
public interface HtmlFormatter {
	
	public Spanned format(String text);

}
