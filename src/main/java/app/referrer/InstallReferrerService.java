/*
 * Declares the single remote call; failures crossing the process boundary arrive as
 * RemoteException.
 */
package app.referrer;

import android.os.Bundle;
import android.os.RemoteException;

/** The install referrer service: one Bundle in, an optional Bundle back. */
public interface InstallReferrerService {

    Bundle getReferrer(Bundle bundle) throws RemoteException;
}
