package tiny.lib.ui.preference.meta;

import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.ViewInflater;
import unnamed.LayoutIds;
import unnamed.WeakListenerRegistry;

/**
 * Renders one entry row: the key as the title, the value as the subtitle, and a checkbox showing
 * the working selection.
 */
final class MetaMultiSelectListPreference$EntryItemRenderer extends WeakListenerRegistry {
    final MetaMultiSelectListPreference preference;

    MetaMultiSelectListPreference$EntryItemRenderer(MetaMultiSelectListPreference preference) {
        this.preference = preference;
    }

    @Override
    public final View createView(ViewInflater inflater, ViewGroup parent) {
        // Only the root view is returned; bindView later gets the holder back from that view
        // through getHolder.
        return new MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder(this,
                inflater.getInflater(parent).inflate(LayoutIds.list_item_2_multi_choice, parent, false)).rootView;
    }

    @Override
    public final void bindView(Object model, int position, View convertView) {
        KeyValuePair entry = (KeyValuePair) model;
        MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder holder =
                (MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder) MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder.getHolder(convertView);
        holder.text.setText(entry.key);
        holder.subtext.setText(entry.value);
        // Reads the working copy, not the stored value, so the checkboxes show unsaved edits. It
        // must have at least as many elements as the adapter has rows.
        holder.checkBox.setChecked(preference.savedSelection[position]);
    }
}
