// Stand-in for the ads SDK's binder wrapping an object (here the activity) for a transport call.
package n2;

import android.app.Activity;
import android.os.Binder;

public final class b_2 extends Binder {
    public final Activity a;

    public b_2(final Activity activity) {
        this.a = activity;
    }
}
