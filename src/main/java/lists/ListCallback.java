package lists;

import java.util.List;

/** Told when a menu's items change. */
public interface ListCallback {
    void onMenuItemsChanged(List<?> items);
}
