// Stand-in for the ads SDK's parcel helper: e writes a binder argument into a transport call.
package p2;

import android.os.IBinder;
import android.os.Parcel;

public final class c_2 {
    public static void e(final Parcel parcel, final Object binder) {
        parcel.writeStrongBinder((IBinder) binder);
    }
}
