package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handler calls available from API 28. */
public final class HandlerApi28 {
    private HandlerApi28() {}

    // A handler whose messages are asynchronous, so sync barriers don't hold them back.
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
