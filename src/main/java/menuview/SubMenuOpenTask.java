package menuview;

import app.compat.HelperHolder;

/** The delayed submenu open that HelperHolder.scheduleSubMenuOpen queues. */
public final class SubMenuOpenTask implements Runnable {
    private final OpenMenuInfo next;
    private final MenuItemModel item;
    private final MenuModel menu;

    // The holder and the kind are what the caller hands in; the open needs neither.
    public SubMenuOpenTask(HelperHolder holder, OpenMenuInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // The menu opened after this one (null when there is none) makes way for the new submenu.
        if (next != null) next.menu.close(false);
        if (item.isEnabled() && item.hasSubMenu()) menu.openSubMenu(item);
    }
}
