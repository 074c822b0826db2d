// Stand-in for the ads SDK's app-open ad transport: Y(data, 4) is the show, which, on the main
// thread, tells the callback held in the call's second binder it was shown, then dismissed.
package p2;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 {
    public Parcel W() {
        return Parcel.obtain();
    }

    public void Y(final Parcel data, final int code) throws RemoteException {
        data.setDataPosition(0);
        data.readStrongBinder();
        final o2.g_2 callback = ((g_2) data.readStrongBinder()).a;
        data.recycle();
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.m();
            callback.k();
        });
    }
}
