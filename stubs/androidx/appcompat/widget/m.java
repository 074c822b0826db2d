// Stand-in for AppCompat's action menu presenter: only the members HelperHolder reads.
package androidx.appcompat.widget;

public class m {
    // the presenter's own menu
    public menuview.MenuModel e;
    public menuview.PresenterCallback g;
    public boolean overflowShowing;

    // whether the overflow menu shows
    public boolean k() {
        return overflowShowing;
    }
}
