// Stand-in for the consent SDK's consent information of the app.
package s2;

import android.app.Activity;
import android.content.Context;

public final class v0_2 {
    public final u0_2 a;

    private v0_2(final Context context) {
        this.a = new u0_2(context);
    }

    public static v0_2 a(final Context context) {
        return new v0_2(context);
    }

    /** The update: consent is required while none is known; then runs done on the main thread. */
    public void b(final Activity activity, final Runnable done) {
        if (a.b.getInt("consent_status", 0) == 0) {
            a.setStatus(2);
        }
        z_2.a.post(done);
    }
}
