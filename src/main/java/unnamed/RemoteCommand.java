package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface, so send can fail with RemoteException on a remote call.
 */
public interface RemoteCommand extends IInterface {
    Bundle send(Bundle data) throws RemoteException;
}
