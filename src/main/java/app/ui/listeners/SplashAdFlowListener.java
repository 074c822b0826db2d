package app.ui.listeners;

import android.content.Intent;

import com.valrolio.qrscanstorage.QRScanStorage;

/**
 * Opens the main screen once the splash's ad step ends.
 */
public final class SplashAdFlowListener implements AdFlowListener {
    public final SplashTimer timer;

    public SplashAdFlowListener(final SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdFlowFinished() {
        this.timer.splash.startActivity(new Intent(this.timer.splash, QRScanStorage.class));
    }
}
