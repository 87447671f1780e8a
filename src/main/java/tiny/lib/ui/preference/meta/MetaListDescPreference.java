/*
 * A single-choice dialog whose rows each show two lines. createAdapter pairs each entry with the
 * description at the same index. DescriptionRenderer fills a two-line layout and checks the row at
 * the current index. onPrepareDialogBuilder replaces the parent's plain list with this adapter,
 * hands taps to a ListDescClickListener and removes the OK button.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ItemRenderer;
import tiny.lib.misc.app.ViewHolder;
import tiny.lib.misc.app.ViewInflater;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * List preference whose rows show each entry with its description. A choice closes the dialog
 * unless the DismissValidator says no.
 */
public class MetaListDescPreference extends MetaListPreference {

    DismissValidator dismissValidator;

    public MetaListDescPreference(Context context) {
        super(context);
    }

    public MetaListDescPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaListDescPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * An adapter over the entries, each paired with its description.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected ExArrayAdapter<KeyValuePair> createAdapter(ItemRenderer renderer) {
        List<KeyValuePair> items = new ArrayList<KeyValuePair>();
        // Pairs by index: with three entries and two descriptions, the third pair has a null
        // value; descriptions beyond the entries are ignored.
        for (int i = 0; i < entries.length; i++) {
            items.add(new KeyValuePair(entries[i], i < descriptions.length ? descriptions[i] : null));
        }
        return new ExArrayAdapter<KeyValuePair>(getContext(), items, renderer);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // An index of -1 preselects no row.
        builder.setSingleChoiceItems(createAdapter(new DescriptionRenderer()), getIndex(), new ListDescClickListener(this));
        // A null label removes the OK button; the base Cancel button stays.
        builder.setPositiveButton(null, null);
    }

    private final class DescriptionRenderer implements ItemRenderer<KeyValuePair> {
        @Override
        public View createView(ViewInflater<KeyValuePair> inflater, ViewGroup parent) {
            // Passing parent with false takes layout params from the parent without attaching the
            // view.
            return inflater.getInflater(parent).inflate(LayoutIds.list_item_2_multi_choice, parent, false);
        }

        @Override
        public void bindView(KeyValuePair item, int position, View view) {
            ((TextView) view.findViewById(android.R.id.text1)).setText(item.key);
            // The check mark reflects getIndex at bind time.
            ViewHolder.setTextOrHide((TextView) view.findViewById(android.R.id.text2), item.value);
            ((CheckBox) view.findViewById(ViewIds.check)).setChecked(position == getIndex());
        }
    }
}
