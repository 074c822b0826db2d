package menuview;

/** An item of a MenuModel. */
public interface MenuItemModel extends android.view.MenuItem {
}
