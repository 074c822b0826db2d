/*
 * Runs the launch path as the system would: it resolves the launcher activity through the package
 * manager and builds it, expecting Splash. It checks the splash progress bar partway through, then
 * builds whatever activity the splash started and expects QRScanStorage.
 */
package com.valrolio.qrscanstorage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher entry, as a device would, and prints each screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first launcher match; the cast to Splash below fails if the launcher entry is
        // anything else.
        Class<? extends Activity> first = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Splash splash = (Splash) Robolectric.buildActivity(first).setup().get();
        System.out.println("Screen: " + splash.getLocalClassName());
        // At 1100 ms the bar reads 2 of a maximum 3; three more seconds let the splash finish and
        // start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, splash.progressBar.getProgress());
        assertEquals(3, splash.progressBar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds the next screen from the started intent itself, so its extras reach it.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + main.getLocalClassName());
        assertEquals(QRScanStorage.class, main.getClass());
    }
}
