/*
 * Tests the Abb screen opened from the code list: its version label and the intents its website,
 * pro, share and mail buttons start. Each test reaches Abb as a user would, through CodeAct's
 * about button. It then reads the intents Robolectric records in place of launching them.
 */
package com.valrolio.qrscanstorage;

import static com.valrolio.qrscanstorage.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbbTest {

    static Abb open() {
        CodeAct act = CodeActTest.open(0);
        tap(act.aboutLayout);
        // Builds Abb from the very intent CodeAct started, so any extras it carries reach the
        // screen.
        return Robolectric.buildActivity(Abb.class, shadowOf(act).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheVersionAndOpensTheWebsite() {
        Abb abb = open();
        assertEquals("V 1.0", abb.versionText.getText().toString());
        tap(abb.tubeLayout);
        Intent web = shadowOf(abb).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(abb.getString(R.string.strtub), web.getDataString());
    }

    @Test
    public void proOpensTheStoreOrItsWebPage() {
        Abb abb = open();
        tap(abb.adsLayout);
        // Without activity checks, the market-scheme intent is recorded as started even though
        // nothing handles it.
        assertEquals("market://details?id=" + abb.proPackageName, shadowOf(abb).getNextStartedActivity().getDataString());
        // Turning on activity checks makes an intent with no handler fail. A handler is registered
        // only for the web page, and the second tap is expected to start that page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CodeActTest.handles(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + abb.proPackageName)));
        tap(abb.adsLayout);
        assertEquals("https://play.google.com/store/apps/details?id=" + abb.proPackageName, shadowOf(abb).getNextStartedActivity().getDataString());
    }

    @Test
    public void sharesTheStoreLinkThroughAChooser() {
        Abb abb = open();
        tap(abb.shareLayout);
        Intent chooser = shadowOf(abb).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Chooser title", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.qrscanstorage", share.getStringExtra(Intent.EXTRA_TEXT));
        // The share carries the store link as text only, with no attached stream.
        assertFalse(share.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void mailOpensAChooserToTheContactAddress() {
        Abb abb = open();
        tap(abb.mailLayout);
        Intent chooser = shadowOf(abb).getNextStartedActivity();
        // Mail also goes through a chooser; the inner intent is a mailto send.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // The scheme-specific part of the mailto data is the recipient address.
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("qrscanstoragepro:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
