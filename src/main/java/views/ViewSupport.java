package views;

import android.view.View;

/** View calls the action mode code makes. */
public final class ViewSupport {
    private ViewSupport() {}

    // Asks the view to apply its window insets again.
    public static void refresh(View view) {
        view.requestApplyInsets();
    }

    public static ViewAnimation animate(View view) {
        return new ViewAnimation(view.animate());
    }
}
