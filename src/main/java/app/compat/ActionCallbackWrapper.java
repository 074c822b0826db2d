/*
 * Wraps another action-mode callback and passes create, prepare and click events straight to it,
 * adding host bookkeeping around them. On create it refreshes the host content view first. On
 * destroy it runs the wrapped callback and then tears down the host state that depends on the mode
 * being active.
 */
package app.compat;

import android.view.MenuItem;

import views.ViewAnimation;

public final class ActionCallbackWrapper implements actions.ActionModeCallback {
    public final ActionModeHost host;
    public final actions.ActionModeCallback callback;
    public ActionCallbackWrapper(final ActionModeHost host, final actions.ActionModeCallback callback) {
        this.host = host;
        this.callback = callback;
    }
    @Override
    public final boolean onCreateActionMode(final actions.ActionMode mode, final menuview.MenuModel menu) {
        // The host content view is refreshed before the wrapped callback builds the menu.
        views.ViewSupport.refresh(host.contentView);
        return callback.onCreateActionMode(mode, menu);
    }
    @Override
    public final void onDestroyActionMode(final actions.ActionMode mode) {
        // The wrapped callback sees the mode before any host state is cleared.
        callback.onDestroyActionMode(mode);
        final ActionModeHost host = this.host;
        // Removes the pending popup-show runnable from the decor view so the popup cannot appear
        // after the mode has ended.
        if (host.actionModePopup != null) host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        if (host.actionModeView != null) {
            final ViewAnimation current = host.fadeAnimation;
            // Any fade still running is cancelled so that two animations never drive the same
            // view's alpha at once; the new fade is then stored in host.fadeAnimation.
            if (current != null) current.cancel();
            final ViewAnimation fade = views.ViewSupport.animate(host.actionModeView);
            fade.alpha(0.0f);
            (host.fadeAnimation = fade).setListener(new ViewAnimationListener(2, this));
        }
        if (host.listener != null) host.listener.onActionModeFinished();
        // The mode reference is cleared before the refresh and before onActionModeDestroyed, which
        // both run with no active mode recorded.
        host.actionMode = null;
        views.ViewSupport.refresh(host.contentView);
        this.host.onActionModeDestroyed();
    }

    @Override
    public final boolean onPrepareActionMode(final actions.ActionMode mode, final menuview.MenuModel menu) {
        return callback.onPrepareActionMode(mode, menu);
    }
    @Override
    public final boolean onActionItemClicked(final actions.ActionMode mode, final MenuItem menuItem) {
        return callback.onActionItemClicked(mode, menuItem);
    }
}
