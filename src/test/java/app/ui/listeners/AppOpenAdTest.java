/*
 * Exercises the app-open ad manager held by the application, under Robolectric: loading, expiry,
 * failed loads, showing from the splash screen and a failed show. Each test drives the shared
 * manager m directly and runs queued main-looper work with idle(). Finished loads are counted from
 * the "onAdLoaded." log lines, and finished ad flows from the done counter that listener l bumps.
 */
package app.ui.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.valrolio.qrscanstorage.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    final QrCle app = (QrCle) RuntimeEnvironment.getApplication();
    final AppOpenAdManager m = app.appOpenAdManager;
    int done;
    final AdFlowListener l = () -> done++;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long loads() {
        // Counts only entries under the AppOpenAdManager tag with exactly this message, so it
        // reflects loads that completed, not loads requested.
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(e -> e.msg.equals("onAdLoaded.")).count();
    }

    @Test
    public void loadsOnceAndAdExpires() {
        m.loadAd(app);
        // A second call while the first load is pending must not start another one; the count of 1
        // below checks this.
        m.loadAd(app);
        idle();
        assertEquals(1, loads());
        assertTrue(m.isAdAvailable());
        // Moving loadTime back 14,400,000 ms (four hours) makes the held ad count as stale, and
        // the next loadAd fetches again.
        m.loadTime -= 14_400_000L;
        assertFalse(m.isAdAvailable());
        m.loadAd(app);
        idle();
        assertEquals(2, loads());
    }

    @Test
    public void failedLoadLetsNextLoad() {
        m.loadAd(app);
        // Reports a failed load straight through the load callback; the next loadAd must still
        // load.
        new AppOpenAdLoadCallback(m).Y(new t1.k_2("No fill."));
        m.loadAd(app);
        idle();
        assertEquals(2, loads());
    }

    @Test
    public void splashWithoutAdGoesOnThenAdShowsOnce() {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        // Four seconds lets the splash timer run out and start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(QRScanStorage.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        p2.f_2 ad = m.appOpenAd;
        assertTrue(m.isAdAvailable());
        m.showAd(s, l);
        // A second show while one is showing must not finish the flow twice: done stays 0 until
        // idle and then becomes 1.
        m.showAd(s, l);
        assertTrue(m.isShowingAd);
        assertEquals(0, done);
        idle();
        assertEquals(1, done);
        assertFalse(m.isShowingAd);
        assertNotSame(ad, m.appOpenAd);
        assertTrue(m.isAdAvailable());
    }

    @Test
    public void failedShowDropsAdAndLoads() {
        m.loadAd(app);
        idle();
        m.showAd(Robolectric.buildActivity(Splash.class).get(), l);
        ((AppOpenFullScreenCallback) m.appOpenAd.b.a).l(new t1.a_2("Show failed."));
        assertEquals(1, done);
        assertNull(m.appOpenAd);
        assertFalse(m.isShowingAd);
        // isLoadingAd being true shows that a failed show starts a new load at once.
        assertTrue(m.isLoadingAd);
    }
}
