/*
 * When a list row is clicked, toggles that option's membership in the owning multi-select
 * preference's selectedOptions. It then notifies the adapter so the row's checked state is
 * redrawn.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import unnamed.Option;

final class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {
    /*
        Final instance variables
     */

    final SpecificMSListPreference owner;

    /*
        Public constructors
     */

    MultiSelectItemClickListener(SpecificMSListPreference owner) {
        this.owner = owner;
    }

    /*
        Final methods
     */

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Option o = (Option) owner.adapter.getItem(position);
        // Clicking a selected option removes it and clicking an unselected one adds it, so two
        // clicks restore the original set.
        if (owner.selectedOptions.contains(o))
            owner.selectedOptions.remove(o);
        else
            owner.selectedOptions.add(o);
        owner.adapter.notifyDataSetChanged();
    }
}
