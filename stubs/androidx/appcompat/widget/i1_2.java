// Stand-in for AppCompat's callback told when a menu item is selected.
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface i1_2 {
    // Answers whether the selection was handled.
    boolean onItemSelected(menuview.MenuModel parent, MenuItem item);
}
