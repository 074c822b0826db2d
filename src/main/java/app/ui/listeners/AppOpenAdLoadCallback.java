/*
 * Receives the result of an ad load started by AppOpenAdManager.loadAd and writes it into that
 * manager's shared fields. Both outcomes clear isLoadingAd so a later loadAd can start again;
 * success also stores the ad and stamps loadTime.
 */
package app.ui.listeners;

import android.util.Log;

import java.util.Date;

import s2.w_2;

public final class AppOpenAdLoadCallback extends w_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(final AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * On failure, appOpenAd is left as it was, so isAdAvailable keeps reporting false.
     */
    @Override
    public final void Y(final t1.k_2 error) {
        this.manager.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.c);
    }

    @Override
    public final void Z(final Object o) {
        this.manager.appOpenAd = (p2.f_2) o;
        final AppOpenAdManager manager = this.manager;
        manager.isLoadingAd = false;
        // The four-hour window checked by isAdAvailable is measured from this timestamp.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
