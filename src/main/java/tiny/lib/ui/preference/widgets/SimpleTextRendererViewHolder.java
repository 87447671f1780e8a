package tiny.lib.ui.preference.widgets;

import android.view.View;
import android.widget.TextView;

import tiny.lib.misc.app.ViewHolder;

import unnamed.ViewIds;

/**
 * View holder for a single text line of the token grids.
 * @see ViewHolder
 */
class SimpleTextRendererViewHolder extends ViewHolder {
	
	final SimpleTextRenderer renderer;
	
	TextView textLine;

	public SimpleTextRendererViewHolder(SimpleTextRenderer renderer, View itemView) {
		super(itemView);
		this.renderer = renderer;
		// The item layout must contain text_line.
		this.textLine = (TextView) this.findView(ViewIds.text_line);
	}
	
	

}
