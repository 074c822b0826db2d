package menuview;

/** One menu shown by a CascadingPopup. */
public final class OpenMenuInfo {
    public final MenuModel menu;

    public OpenMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
