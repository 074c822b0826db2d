// Stand-in for the consent SDK's watcher that closes a shown form when its activity is destroyed.
package s2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class h_2 implements Application.ActivityLifecycleCallbacks {
    private final j_2 form;
    private final Activity activity;

    public h_2(final j_2 form, final Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(final Activity destroyed) {
        if (destroyed == activity) {
            form.a.unregisterActivityLifecycleCallbacks(this);
            if (form.f != null) {
                form.f.dismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(final Activity a, final Bundle b) {
    }

    @Override
    public void onActivityStarted(final Activity a) {
    }

    @Override
    public void onActivityResumed(final Activity a) {
    }

    @Override
    public void onActivityPaused(final Activity a) {
    }

    @Override
    public void onActivityStopped(final Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(final Activity a, final Bundle b) {
    }
}
