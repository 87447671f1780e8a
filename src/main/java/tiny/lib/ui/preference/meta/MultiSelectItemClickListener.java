package tiny.lib.ui.preference.meta;

import android.view.View;
import android.widget.AdapterView;

/**
 * Flips the tapped row's flag in the owner's savedSelection and redraws the list.
 */
final class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {
    final MetaMultiSelectListPreference owner;

    MultiSelectItemClickListener(MetaMultiSelectListPreference owner) {
        this.owner = owner;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the array directly, so it needs one entry per adapter row.
        owner.savedSelection[position] = !owner.savedSelection[position];

        owner.adapter.notifyDataSetChanged();
    }
}
