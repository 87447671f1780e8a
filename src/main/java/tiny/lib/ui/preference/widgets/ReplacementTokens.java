/*
 * Supplies the replacement snippets for RegexEditor's replace grid: group references for
 * replaceAll, and HTML tags that the preview renders unless source view is on.
 */
package tiny.lib.ui.preference.widgets;

import java.util.ArrayList;
import java.util.List;

final class ReplacementTokens {

	final RegexEditor editor;
	public List<String> tokens;
	
	public ReplacementTokens(RegexEditor editor) {
        this.editor = editor;
        this.tokens = new ArrayList<String>();
		tokens.add("$");
		tokens.add("$1");
		tokens.add("$2");
		tokens.add("$3");
		tokens.add("$4");
		tokens.add("$5");
		tokens.add("$6");
		tokens.add("<br/>");
		tokens.add("<b>");
		tokens.add("</b>");
		tokens.add("<u>");
		tokens.add("</u>");
		tokens.add("<p>");
		tokens.add("</p>");
	}
	
	
}
