package views;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/** A view's property animation; it starts on its own once set up. */
public class ViewAnimation {
    private final ViewPropertyAnimator animator;

    public ViewAnimation(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public void alpha(float value) {
        animator.alpha(value);
    }

    public void cancel() {
        animator.cancel();
    }

    public void setListener(Animator.AnimatorListener listener) {
        animator.setListener(listener);
    }
}
