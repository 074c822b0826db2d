// Stand-in for AppCompat's list popup window: only the members MultiTouchListener reads.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class q2_2 {
    // the popup, the handler the hold timer runs on, and what runs when a press is held
    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
