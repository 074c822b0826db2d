package menuview;

/** Told when a presenter's menu changes mode or one of its submenus is picked. */
public interface PresenterCallback {
    void onMenuModeChanged(MenuModel menu, boolean allowExclusive);

    // Answers whether the callback handled the selection.
    boolean onSubMenuSelected(MenuModel subMenu);
}
