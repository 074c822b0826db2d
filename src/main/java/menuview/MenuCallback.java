package menuview;

import android.view.MenuItem;

/** Hover callbacks of a cascading menu: open an item's submenu a little later, or cancel that. */
public interface MenuCallback {
    void scheduleSubMenuOpen(MenuModel menu, MenuItemModel item);

    void cancelPendingItem(MenuModel menu, MenuItem item);
}
