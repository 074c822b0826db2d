// Stand-in for the ads SDK's binder that carries an ad's full-screen callback (held in a).
package p2;

import android.os.Binder;

public final class g_2 extends Binder {
    public o2.g_2 a;
}
