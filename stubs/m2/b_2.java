// Stand-in for the ads SDK's entry point that starts the ads service.
package m2;

import android.content.Context;

public final class b_2 {
    /** The listener handed to the last start; null until the service is started. */
    public static y1.b_2 c;

    /** Starts the ads service for the app, keeping the listener to report to. */
    public static void a(final Context context, final y1.b_2 listener) {
        p2.o_2.a(context);
        c = listener;
    }
}
