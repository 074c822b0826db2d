// Stand-in for the ads SDK's precondition helper: ads calls must be made on the main thread.
package m2;

import android.os.Looper;

public final class a_2 {
    public static void g() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
