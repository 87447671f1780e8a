/*
 * Supplies the fixed regex snippets for RegexEditor's pattern grid. List order is the order of the
 * grid cells, and each entry is inserted verbatim at the caret.
 */
package tiny.lib.ui.preference.widgets;

import java.util.ArrayList;
import java.util.List;

final class PatternTokens {

	final RegexEditor editor;
	public List<String> tokens;

	public PatternTokens(RegexEditor editor) {
		this.editor = editor;
		this.tokens = new ArrayList<String>();
		tokens.add("\\");
		tokens.add(".");
		tokens.add("\\d");
		tokens.add("\\D");
		tokens.add("\\s");
		tokens.add("\\S");
		tokens.add("\\w");
		tokens.add("\\W");
		// These are inserted with empty braces, which the user fills in.
		tokens.add("\\p{}");
		tokens.add("\\P{}");
		tokens.add("$");
		tokens.add("+");
		tokens.add("-");
		tokens.add("?");
		tokens.add("*");
		tokens.add("^");
		tokens.add("&");
		tokens.add("&&");
		tokens.add("|");
		tokens.add(",");
		tokens.add("[]");
		tokens.add("{}");
		tokens.add("{,}");
		tokens.add("()");
		tokens.add("\\a");
		tokens.add("\\e");
		tokens.add("\\f");
		tokens.add("\\n");
		tokens.add("\\r");
		tokens.add("\\t");
		tokens.add("\\c");
		tokens.add("\\u");
		tokens.add("\\x");
		tokens.add("\\Q");
		tokens.add("\\E");
		tokens.add("\\A");
		tokens.add("\\b");
		tokens.add("\\B");
		tokens.add("\\G");
		tokens.add("\\z");
		tokens.add("\\Z");
	}
	
}
