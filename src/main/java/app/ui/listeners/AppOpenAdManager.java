/*
 * Holds a single app open ad and the flags that control loading and showing it. loadAd starts a
 * request only when nothing is loading and no fresh ad is held, and AppOpenAdLoadCallback fills in
 * the result. showAd attaches an AppOpenFullScreenCallback before showing, and that callback
 * clears the used ad and starts the next load. isLoadingAd and isShowingAd stop overlapping loads
 * and shows.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import p2.d3_2;
import p2.o_2;
import p2.t_2;
import p2.z2_2;

public final class AppOpenAdManager {
    public p2.f_2 appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public AppOpenAdManager() {
        this.appOpenAd = null;
        this.isLoadingAd = false;
        this.isShowingAd = false;
        this.loadTime = 0L;
    }

    // A loaded ad is only used within four hours of loading
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000; an ad loaded at time t stays usable while now − t is
        // below that.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(final Context context) {
        // Skips duplicate requests while one is in flight, and reloads only when the ad is missing
        // or older than four hours.
        if (!this.isLoadingAd && !this.isAdAvailable()) {
            // The flag is set before the request starts, so calls made before the callback fires
            // return without doing anything.
            this.isLoadingAd = true;
            final q1.g_2 builder = new q1.g_2(16);
            final t1.f_2 request = new t1.f_2(builder);
            final AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);
            if (context == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            m2.a_2.g();
            o_2.a(context);
            // When both configuration checks return true, the request runs on the z2_2.b executor;
            // otherwise it is built and started on the calling thread.
            if ((Boolean) t_2.d.c()) {
                final p2.k_2 flag = o_2.g;
                if ((Boolean) z1.m.d.c.a(flag)) {
                    z2_2.b.execute(new v1.a_2(context, request, loadCallback));
                    return;
                }
            }
            new p2.j_2(context, "ca-app-pub-0000000000000000/0000000000", request.a, 1, loadCallback).a();
        }
    }

    public final void showAd(final Activity activity, final AdFlowListener adFlowListener) {
        // Returns without calling the listener, so the flow already in progress keeps ownership of
        // it.
        if (this.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // The caller is released at once rather than made to wait, and a load starts so a later
        // call can show an ad.
        if (!this.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adFlowListener.onAdFlowFinished();
            this.loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        final p2.f_2 ad = this.appOpenAd;
        final AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(activity, this, adFlowListener);
        // The callback is attached before the show call so that dismissal or failure can reset
        // this manager's state.
        ad.b.a = fullScreenCallback;
        this.isShowingAd = true;
        try {
            // The activity wrapper and callback holder are written into a parcel and sent through
            // the transport with code 4.
            final p2.a_2 transport = ad.a;
            final n2.b_2 activityWrapper = new n2.b_2(activity);
            final p2.g_2 callbackHolder = ad.b;
            final Parcel parcel = transport.W();
            p2.c_2.e(parcel, activityWrapper);
            p2.c_2.e(parcel, callbackHolder);
            transport.Y(parcel, 4);
        }
        catch (RemoteException ex) {
            // The show flag is undone and the flow is ended so the caller does not wait on an ad
            // that never appeared.
            d3_2.g(ex);
            this.isShowingAd = false;
            adFlowListener.onAdFlowFinished();
        }
    }
}
