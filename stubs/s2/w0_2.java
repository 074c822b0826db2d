// Stand-in for the consent SDK's form loader: hands the listener a new form on the main thread.
package s2;

import android.content.Context;

public final class w0_2 {
    public static void a(final Context context, final s3.c_2 listener) {
        z_2.a.post(() -> listener.b(new j_2(context)));
    }
}
