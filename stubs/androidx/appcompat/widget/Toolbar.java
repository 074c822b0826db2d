// Stand-in for AppCompat's Toolbar: only the members HelperHolder reads.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    // the toolbar's menu view, holding its presenter in v
    public static final class MenuView {
        public m v;
    }

    // the menu providers added to the toolbar, in e
    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> e = new CopyOnWriteArrayList<>();
    }

    public final MenuView c_3 = new MenuView();
    public final MenuHost I = new MenuHost();
}
