/*
 * Binder server side for the billing service descriptor. The constructor registers this object
 * under that descriptor, asInterface gives callers either the local object or a
 * RemoteCommandProxy, and onTransact decodes transaction 1 into a send call on a Bundle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarketBillingStub extends Binder implements RemoteCommand {

    public MarketBillingStub() {
        attachInterface(this, "com.android.vending.billing.IMarketBillingService");
    }

    public static RemoteCommand asInterface(IBinder paramIBinder) {
        RemoteCommand retVal;
        // A null binder yields null.
        if (paramIBinder == null) {
            retVal = null;
        } else {
            IInterface localIInterface = paramIBinder.queryLocalInterface("com.android.vending.billing.IMarketBillingService");
            // A binder in the same process returns the registered object itself; any other binder
            // is wrapped in RemoteCommandProxy.
            if (localIInterface != null && localIInterface instanceof RemoteCommand) {
                retVal = (RemoteCommand) localIInterface;
            } else {
                retVal = new RemoteCommandProxy(paramIBinder);
            }
        }
        return retVal;
    }

    @Override
    public boolean onTransact(int paramInt, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
            throws RemoteException {
        boolean retVal = true;
        switch (paramInt) {
            default:
                // Unknown codes go to Binder's default handling.
                retVal = super.onTransact(paramInt, paramParcel1, paramParcel2, paramInt2);
                break;
            // Answers the standard descriptor query by writing the descriptor string.
            case INTERFACE_TRANSACTION:
                paramParcel2.writeString("com.android.vending.billing.IMarketBillingService");
                break;
            case 1:
                paramParcel1.enforceInterface("com.android.vending.billing.IMarketBillingService");
                Bundle localBundle2;
                // A leading int flags whether a Bundle follows: 0 means null, and any other value
                // means a Bundle is read from the parcel.
                if (paramParcel1.readInt() != 0)
                {
                    localBundle2 = Bundle.CREATOR.createFromParcel(paramParcel1);
                } else {
                    localBundle2 = null;
                }
                Bundle localBundle1 = send(localBundle2);
                // The reply is laid out as the no-exception status, then a 1 or 0 flag, then the
                // Bundle only when the flag is 1.
                paramParcel2.writeNoException();
                if (localBundle1 != null)
                {
                    paramParcel2.writeInt(1);
                    localBundle1.writeToParcel(paramParcel2, 1);
                } else {
                    paramParcel2.writeInt(0);
                }
                break;
        }
        return retVal;
    }

}
