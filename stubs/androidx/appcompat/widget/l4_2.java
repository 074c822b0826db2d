// Stand-in for AppCompat's share intent builder: holds the state MultiTouchListener reads and
// edits, and adds address lists to the intent.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;

public final class l4_2 {
    public Context a;
    public Intent b;
    public CharSequence c;
    public ArrayList<String> d, e, f;
    public ArrayList<Uri> g;

    /**
     * The number is ignored; the intent starts as a bare ACTION_SEND.
     */
    public l4_2(final Context context, final int i) {
        this.a = context;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    /**
     * Appends the list to the intent's String[] extra of that key, keeping what it held.
     */
    public final void a(final String key, final ArrayList<String> list) {
        final String[] old = this.b.getStringArrayExtra(key);
        final ArrayList<String> all = new ArrayList<>();
        if (old != null) {
            Collections.addAll(all, old);
        }
        all.addAll(list);
        this.b.putExtra(key, all.toArray(new String[0]));
    }
}
