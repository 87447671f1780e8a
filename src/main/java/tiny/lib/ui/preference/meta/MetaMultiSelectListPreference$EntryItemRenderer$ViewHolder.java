package tiny.lib.ui.preference.meta;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.ViewIds;

/**
 * Holds the views of one list_item_2_multi_choice row. Field initializers run after
 * super(convertView), so findView already searches that row.
 */
class MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder extends tiny.lib.misc.app.ViewHolder {
    final MetaMultiSelectListPreference$EntryItemRenderer renderer;

    public MetaMultiSelectListPreference$EntryItemRenderer$ViewHolder(MetaMultiSelectListPreference$EntryItemRenderer renderer, View convertView) {
        super(convertView);
        this.renderer = renderer;
    }

    TextView text = (TextView) findView(android.R.id.text1);
    TextView subtext = (TextView) findView(android.R.id.text2);
    CheckBox checkBox = (CheckBox) findView(ViewIds.check);
}
