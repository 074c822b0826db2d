/*
 * Counts down the splash screen, adding one step to its progress bar each second, then hands over
 * to the app open ad. When the application is a QrCle, it asks that app's AppOpenAdManager to show
 * the ad with a SplashAdFlowListener; otherwise it logs and starts QRScanStorage directly.
 */
package app.ui.listeners;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.qrscanstorage.QRScanStorage;
import com.valrolio.qrscanstorage.QrCle;
import com.valrolio.qrscanstorage.Splash;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(final Splash splash, final long millisInFuture) {
        super(millisInFuture, 1000L);
        this.splash = splash;
    }

    @Override
    public final void onFinish() {
        final Splash splash = this.splash;
        final Application application = splash.getApplication();
        // Fallback: no ad, straight to the main screen.
        if (!(application instanceof QrCle)) {
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, QRScanStorage.class));
            return;
        }
        final QrCle qrCle = (QrCle)application;
        final SplashAdFlowListener listener = new SplashAdFlowListener(this);
        // When no fresh ad is loaded, showAd ends the flow through the listener at once, so the
        // splash does not wait for loading.
        qrCle.appOpenAdManager.showAd(splash, listener);
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        final Splash splash = this.splash;
        // progressCount counts ticks, so the bar moves one step per elapsed second.
        ++splash.progressCount;
        splash.progressBar.setProgress(splash.progressCount);
    }
}
