package menuview;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** A popup that shows a menu and the submenus opened from it, oldest first in openMenus. */
public final class CascadingPopup {
    // runs the delayed submenu opens
    public final Handler handler;
    public final List<OpenMenuInfo> openMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
