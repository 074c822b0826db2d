/*
 * Tests the consent flow started by the main screen. A first start shows a consent dialog that
 * back does not dismiss, and accepting stores status 3 and starts the ads service with a
 * CountingListener. A stored status 3 skips the form. p reads the consent store's preferences, so
 * tests can seed or inspect consent_status.
 */
package app.ui.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import com.valrolio.qrscanstorage.QRScanStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    final SharedPreferences p = s2.v0_2.a(RuntimeEnvironment.getApplication()).a.b;

    static QRScanStorage start() {
        // Clearing the listener kept by the ads entry point lets each test tell whether starting
        // the activity launched the ads service.
        m2.b_2.c = null;
        QRScanStorage a = Robolectric.buildActivity(QRScanStorage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void firstStartAsksConsentThenStartsAds() {
        start();
        // Status 2 is what the flow holds while the form waits for an answer.
        assertEquals(2, p.getInt("consent_status", 0));
        Dialog d = ShadowDialog.getLatestDialog();
        d.onBackPressed();
        assertTrue(d.isShowing());
        assertNull(m2.b_2.c);
        d.findViewById(android.R.id.button1).performClick();
        assertFalse(d.isShowing());
        assertEquals(3, p.getInt("consent_status", 0));
        assertTrue(m2.b_2.c instanceof CountingListener);
    }

    @Test
    public void laterStartShowsNoForm() {
        p.edit().putInt("consent_status", 3).apply();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondShowOfFormReportsAndGoesOn() {
        QRScanStorage a = start();
        s2.j_2 form = new s2.j_2(a);
        ConsentLoader loader = new ConsentLoader(a);
        // The first show leaves the ads service unstarted. The second is logged under ConsentForm
        // as a once-only error, and the loader still goes on to start the ads service.
        loader.b(form);
        assertNull(m2.b_2.c);
        loader.b(form);
        assertTrue(ShadowLog.getLogsForTag("ConsentForm").stream().anyMatch(e -> e.msg.startsWith("ConsentForm#show can only be invoked once.")));
        assertTrue(m2.b_2.c instanceof CountingListener);
    }
}
