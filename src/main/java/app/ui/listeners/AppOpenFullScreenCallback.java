/*
 * Full-screen callback that AppOpenAdManager.showAd attaches to the ad it is showing. When the ad
 * is dismissed or fails to show, it drops the used ad, clears isShowingAd, ends the caller's flow
 * and starts loading a replacement with the same activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.util.Log;

public final class AppOpenFullScreenCallback extends o2.g_2 {
    public final AppOpenAdManager manager;
    public final AdFlowListener callback;
    public final Activity activity;

    public AppOpenFullScreenCallback(final Activity activity, final AppOpenAdManager manager, final AdFlowListener callback) {
        super(0);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * appOpenAd must be cleared before loadAd runs, because loadAd does nothing while
     * isAdAvailable still sees the old ad.
     */
    @Override
    public final void k() {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.callback.onAdFlowFinished();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void l(final t1.a_2 adError) {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.c);
        this.callback.onAdFlowFinished();
        this.manager.loadAd(this.activity);
    }

    /**
     * Only logs; showAd already set isShowingAd before the ad appeared.
     */
    @Override
    public final void m() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
