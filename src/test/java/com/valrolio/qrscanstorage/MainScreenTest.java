/*
 * Tests the main screen QRScanStorage. The scan button starts CaptureAct with scanner extras, and
 * a scan result enables add. The save dialog names a code and stores it in the link or text table,
 * and the book buttons open the list in their mode. Helpers send raw touch events, because the
 * buttons react to down and up separately: down shows a pressed drawable. scanned() feeds a result
 * back as if the capture screen had returned.
 */
package com.valrolio.qrscanstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static void touch(View view, int action) {
        // The arguments are down time 0, event time 0, the action, x 0, y 0 and meta state 0; idle
        // then runs any main-looper work the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    static int drawable(View view) {
        // Reads the resource id the view's background was created from, to tell which drawable a
        // state shows.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static QRScanStorage scanned(String contents) {
        QRScanStorage main = Robolectric.buildActivity(QRScanStorage.class).setup().get();
        tap(main.scanButton);
        Intent scan = shadowOf(main).getNextStartedActivity();
        // Returns the contents under zxing's Intents.Scan.RESULT key with RESULT_OK.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        return main;
    }

    @Test
    public void scanStartsTheCaptureScreenAndItsResultEnablesAdd() {
        QRScanStorage main = Robolectric.buildActivity(QRScanStorage.class).setup().get();
        assertFalse(main.addButton.isEnabled());
        touch(main.scanButton, MotionEvent.ACTION_DOWN);
        // Down shows the pressed drawable scank; up restores scan and starts the capture screen.
        assertEquals(R.drawable.scank, drawable(main.scanButton));
        touch(main.scanButton, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.scan, drawable(main.scanButton));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureAct.class.getName(), scan.getComponent().getClassName());
        assertEquals("Volume up to flash on", scan.getStringExtra("PROMPT_MESSAGE"));
        assertTrue(scan.getBooleanExtra("BEEP_ENABLED", false));
        assertTrue(scan.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false));

        // A cancelled result leaves add disabled; only an OK result with contents fills codeText
        // and enables add.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertFalse(main.addButton.isEnabled());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://example.org/a"));
        assertEquals("https://example.org/a", main.codeText.getText().toString());
        assertTrue(main.addButton.isEnabled());
    }

    @Test
    public void savesALinkUnderAUniqueName() {
        QRScanStorage main = scanned("https://example.org/a");
        tap(main.addButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An https scan gets the link icon; plain text such as "buy milk" gets itxt, saves into
        // TCodeTxt and opens the list in mode "1".
        assertEquals(R.drawable.link, drawable(main.saveIconLayout));
        EditText name = main.nameEdit;
        // The field starts with the strname placeholder, and saving it unchanged is refused with
        // emptyNameMessage. Clicking the field clears it, and saving an empty name still keeps the
        // dialog open.
        assertEquals(main.getString(R.string.strname), name.getText().toString());
        tap(main.saveLayout);
        assertEquals(main.emptyNameMessage, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.performClick();
        assertEquals("", name.getText().toString());
        tap(main.saveLayout);
        assertTrue(dialog.isShowing());

        name.setText("Shop");
        // codeName follows the field's text as it is typed.
        assertEquals("Shop", main.codeName);
        tap(main.saveLayout);
        assertFalse(dialog.isShowing());
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(CodeAct.class.getName(), list.getComponent().getClassName());
        // After saving, the list opens in mode "0" and the row holds the name, the code and the
        // link drawable id stored as a string.
        assertEquals("0", list.getStringExtra("Name"));
        Cursor rows = main.repository.dbHelper.getReadableDatabase().rawQuery("SELECT Name, Code, Img FROM TCodeLnk", null);
        assertTrue(rows.moveToFirst());
        assertEquals("Shop", rows.getString(0));
        assertEquals("https://example.org/a", rows.getString(1));
        assertEquals(String.valueOf(R.drawable.link), rows.getString(2));

        tap(main.addButton);
        main.nameEdit.setText("Shop");
        tap(main.saveLayout);
        // Reusing a name is refused with existsMessage: no list screen starts and the table still
        // holds one row.
        assertEquals(main.existsMessage, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, main.repository.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM TCodeLnk", null).getCount());
    }

    @Test
    public void savesATextInTheTextBook() {
        QRScanStorage main = scanned("buy milk");
        tap(main.addButton);
        assertEquals(R.drawable.itxt, drawable(main.saveIconLayout));
        main.nameEdit.setText("Shop");
        tap(main.saveLayout);
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("Name"));
        assertEquals(1, main.repository.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM TCodeTxt WHERE Code = 'buy milk'", null).getCount());
    }

    @Test
    public void bookButtonsOpenTheListInTheirMode() {
        QRScanStorage main = Robolectric.buildActivity(QRScanStorage.class).setup().get();
        tap(main.linkBookButton);
        assertEquals("0", shadowOf(main).getNextStartedActivity().getStringExtra("Name"));
        tap(main.textBookButton);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(CodeAct.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("Name"));
    }

    @Test
    public void captureScreenOpens() {
        CaptureAct capture = Robolectric.buildActivity(CaptureAct.class).setup().get();
        // Only checks that the capture screen inflates zxing's barcode scanner view.
        assertTrue(capture.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner) != null);
    }
}
