/*
 * Does no work of its own: handleBroadcast, called synchronously from onReceive, picks the action
 * and ignores any it does not know.
 */
package tiny.lib.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's billing broadcasts (response codes, notifications, purchase state
 * changes) and hands them to BillingService.
 */
public class BillingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingService.handleBroadcast(intent);
    }
}
