// Stand-in for AppCompat's callback told when a menu closes.
package androidx.appcompat.widget;

public interface r2_2 {
    void onMenuClosed(menuview.MenuModel menu);
}
