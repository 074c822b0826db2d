package app.compat;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import views.ViewAnimation;

/** The screen an action mode runs in: the views, popup and state ActionCallbackWrapper tidies up. */
public abstract class ActionModeHost {
    public interface Listener {
        void onActionModeFinished();
    }

    public View contentView;
    public Window window;
    // the popup the action mode view shows in, if any, and the pending runnable that shows it
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public View actionModeView;
    // the running fade of actionModeView, if any
    public ViewAnimation fadeAnimation;
    public Listener listener;
    public actions.ActionMode actionMode;

    // Called last when the action mode has been destroyed.
    public abstract void onActionModeDestroyed();
}
