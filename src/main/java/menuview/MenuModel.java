package menuview;

import android.view.MenuItem;

/** A menu in a menu tree. */
public interface MenuModel {
    // The menu at the top of the tree; a top menu answers itself.
    MenuModel getRootMenu();

    void close(boolean allMenus);

    void openSubMenu(MenuItem item);
}
