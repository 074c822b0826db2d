package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade ActionCallbackWrapper starts when its action mode is destroyed. */
public final class ViewAnimationListener extends AnimatorListenerAdapter {
    private final ActionCallbackWrapper wrapper;

    // The kind is what the caller hands in; there is only one behaviour.
    public ViewAnimationListener(int kind, ActionCallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ActionModeHost host = wrapper.host;
        host.actionModeView.setVisibility(View.GONE);
        if (host.actionModePopup != null) host.actionModePopup.dismiss();
        host.fadeAnimation = null;
    }
}
