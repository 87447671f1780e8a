/*
 * Action item that, when activated, shows a reset confirmation dialog with yes and no buttons,
 * handled by a ResetDialogListener that wraps this item.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.app.Dialogs;

final class ResetPreference extends ActionPreference {
    final ThemeSettings owner;

    ResetPreference(final ThemeSettings owner,
                    final String key, final CharSequence title, final CharSequence summary) {
        super(key, title, summary);

        this.owner = owner;
    }

    @Override
    protected final void onActivated() {
        Dialogs.createResetDialog(new ResetDialogListener(this), R.string.yes, R.string.no).show();
    }
}
