// Stand-in for the ads SDK's background app-open ad load task.
package v1;

import android.content.Context;

public final class a_2 implements Runnable {
    private final Context context;
    private final t1.f_2 request;
    private final s2.w_2 callback;

    public a_2(final Context context, final t1.f_2 request, final s2.w_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new p2.j_2(context, null, request.a, 1, callback).a();
    }
}
