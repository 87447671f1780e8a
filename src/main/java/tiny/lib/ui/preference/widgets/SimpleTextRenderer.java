/*
 * Item renderer for the token grids. createView inflates one grid cell and wraps it in a holder,
 * and bindView puts a token string into that holder's text line.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.ViewInflater;

import unnamed.LayoutIds;
import unnamed.AbstractItemRenderer;

/**
 * Renders a single token string of the editor grids.
 * @see AbstractItemRenderer
 */
final class SimpleTextRenderer extends AbstractItemRenderer {

	final RegexEditor editor;
	
	/**
	 * Instantiates a new text renderer.
	 * @param editor the editor
	 */
	SimpleTextRenderer(RegexEditor editor) {
		this.editor = editor;
	}
	
	
	
	@Override
	public final View createView(ViewInflater inflater, ViewGroup parent) {
		
		// Passing the parent with attachToRoot false gives the cell the grid's layout params while
		// leaving attachment to the grid.
		View convertView = inflater.getInflater(parent).inflate(LayoutIds.preference_regex_dialog_item, parent, false);
		SimpleTextRendererViewHolder holder = new SimpleTextRendererViewHolder(this, convertView);
		
		return holder.itemView;
	}
	
	@Override
	public final void bindView(Object item, int position, View view) {
		
		String str = (String)item;
		// Works only for views made by createView, because it casts the holder taken from the
		// view.
		SimpleTextRendererViewHolder holder = (SimpleTextRendererViewHolder)SimpleTextRendererViewHolder.getHolder(view); 
		holder.setTextOrHide(holder.textLine, str);

	}

	
}
