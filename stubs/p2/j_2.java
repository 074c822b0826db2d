// Stand-in for the ads SDK's app-open ad loader: a() hands the callback a stand-in ad on the main thread.
package p2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    private final s2.w_2 callback;

    public j_2(final Context context, final String adUnitId, final Object request, final int format, final s2.w_2 callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.Z(new f_2()));
    }
}
