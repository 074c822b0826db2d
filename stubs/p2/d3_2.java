// Stand-in for the ads SDK's logger.
package p2;

import android.util.Log;

public final class d3_2 {
    public static void g(final Exception e) {
        Log.w("Ads", "Ads call failed.", e);
    }
}
