// Stand-in for the consent SDK's form error: a() reports it.
package s2;

import android.util.Log;

public final class j0_2 {
    private final String message;
    private final int code;

    public j0_2(final String message, final int code) {
        this.message = message;
        this.code = code;
    }

    public void a() {
        Log.w("ConsentForm", message + " (code " + code + ")");
    }
}
