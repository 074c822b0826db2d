// Stand-in for the ads SDK's flag registry: a(Context) readies it; g is the background-load flag.
package p2;

import android.content.Context;

public final class o_2 {
    public static final k_2 g = new k_2(Boolean.FALSE);

    /** Readies the flags for the app; the stand-in's flags are fixed, so there is nothing to read. */
    public static void a(final Context context) {
    }
}
