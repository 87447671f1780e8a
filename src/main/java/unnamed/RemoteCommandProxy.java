/*
 * Marshals each send call into a Parcel, makes a blocking Binder transaction with code 1, and
 * unmarshals the reply Bundle. Request and reply both use a presence flag followed by an optional
 * Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IMarketBillingService in another process: writes each request in the layout
 * that MarketBillingStub.onTransact reads for code 1.
 */
final class RemoteCommandProxy implements RemoteCommand {
    private final IBinder remote;

    RemoteCommandProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Bundle send(Bundle data) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The receiving stub checks this token, so it must match the descriptor exactly.
            request.writeInterfaceToken("com.android.vending.billing.IMarketBillingService");
            if (data != null) {
                request.writeInt(1);
                data.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }
            // Flags 0 make the call wait for the reply; a dead remote process surfaces as a
            // RemoteException.
            remote.transact(1, request, reply, 0);
            // Rethrows any exception the remote side wrote, before the result is read.
            reply.readException();
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
