package s2;

import android.content.Intent;

import app.ui.listeners.AdFlowListener;
import app.ui.listeners.SplashTimer;

import com.valrolio.qrscanstorage.QRScanStorage;

/**
 * Opens the main screen once the splash's ad step ends.
 */
public final class e0_2 implements AdFlowListener {
    public final SplashTimer timer;

    public e0_2(final SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdFlowFinished() {
        this.timer.splash.startActivity(new Intent(this.timer.splash, QRScanStorage.class));
    }
}
