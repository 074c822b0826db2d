/*
 * Tests CodeAct, the list of saved codes for one mode, where mode 0 holds links and mode 1 holds
 * texts. It covers list order, selection enabling the row actions, the edit dialog with its prefix
 * toggle and save, delete confirmation, sharing, opening a link, switching modes and the about
 * button. The helpers seed the database through CodeRepository and open the screen with the mode
 * as an extra. select() simulates list clicks. handles() registers a handler so intents that need
 * another app can resolve.
 */
package com.valrolio.qrscanstorage;

import static com.valrolio.qrscanstorage.MainScreenTest.drawable;
import static com.valrolio.qrscanstorage.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.model.CodeRecord;
import app.ui.listeners.CodeRepository;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeActTest {

    static CodeAct open(int mode, String... namesAndCodes) {
        CodeRepository repository = new CodeRepository(RuntimeEnvironment.getApplication());
        // Sets db by hand from the helper's writable database before any insert writes through it.
        repository.db = repository.dbHelper.getWritableDatabase();
        // namesAndCodes alternates name then code, so i steps by two; an odd count makes the last
        // name fail with an index error.
        for (int i = 0; i < namesAndCodes.length; i += 2) {
            CodeRecord record = new CodeRecord(12);
            record.name = namesAndCodes[i];
            record.code = namesAndCodes[i + 1];
            record.img = String.valueOf(R.drawable.link);
            repository.insert(record, mode);
        }
        // The mode travels as a string under the extra key "Name", the same form the main screen
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeAct.class).putExtra("Name", String.valueOf(mode));
        return Robolectric.buildActivity(CodeAct.class, intent).setup().get();
    }

    static void select(CodeAct act, int position) {
        // Passes the position as both position and id, with no row view.
        act.listView.performItemClick(null, position, position);
    }

    static String name(CodeAct act, int position) {
        // Adapter items are maps, and the "Name" key holds the shown name.
        return ((Map<String, String>) act.listView.getAdapter().getItem(position)).get("Name");
    }

    static void handles(Intent intent) {
        // A made-up activity entry is added to Robolectric's package manager for this exact
        // intent, so resolution checks for it find a handler.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void listsRowsByNameIgnoringCaseAndSelectsOne() {
        // Rows are inserted as beta, Alpha, gamma and listed as Alpha, beta, gamma, so the list
        // follows name order, not insertion order.
        CodeAct act = open(0, "beta", "b.org", "Alpha", "a.org", "gamma", "g.org");
        assertEquals("Alpha", name(act, 0));
        assertEquals("beta", name(act, 1));
        assertEquals("gamma", name(act, 2));
        View row = act.listView.getAdapter().getView(0, null, act.listView);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.txtvname)).getText().toString());
        // Alpha was the second record inserted, so its id text reads 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.txtvid)).getText().toString());
        // Nothing is selected yet, so the row actions start disabled.
        assertFalse(act.viewLayout.isEnabled());
        assertFalse(act.goLayout.isEnabled());

        select(act, 0);
        assertEquals("Alpha", act.nameText.getText().toString());
        assertEquals("a.org", act.selectedValue);
        // Selecting a row enables all four actions and swaps in their active drawables.
        for (View button : new View[] {act.viewLayout, act.itemDeleteLayout, act.shareLinkTextLayout, act.goLayout}) {
            assertTrue(button.isEnabled());
        }
        assertEquals(R.drawable.view, drawable(act.viewLayout));
        assertEquals(R.drawable.itemdel, drawable(act.itemDeleteLayout));
        assertEquals(R.drawable.shrllnktxt, drawable(act.shareLinkTextLayout));
        assertEquals(R.drawable.go, drawable(act.goLayout));
    }

    @Test
    public void viewEditsTogglesPrefixesAndSaves() {
        CodeAct act = open(0, "Shop", "example.org");
        select(act, 0);
        tap(act.viewLayout);
        assertEquals("example.org", act.editText.getText().toString());
        assertEquals("Shop", act.nameEditText.getText().toString());
        assertEquals(act.itemId, act.idText.getText().toString());

        // An empty name disables save, and any non-empty name enables it again.
        act.nameEditText.setText("");
        assertFalse(act.saveViewLayout.isEnabled());
        act.nameEditText.setText("Store");
        assertTrue(act.saveViewLayout.isEnabled());

        tap(act.linkAdLayout);
        tap(act.linkOkLayout);
        assertEquals("https://example.org", act.editText.getText().toString());
        tap(act.linkAdLayout);
        tap(act.linkOkLayout);
        assertEquals("example.org", act.editText.getText().toString());
        tap(act.linkAdLayout);
        tap(act.linkNoLayout);
        assertEquals("http://example.org", act.editText.getText().toString());

        // Saving closes the dialog and refreshes the list with the new name; the stored link is
        // the edited http value.
        tap(act.saveViewLayout);
        assertFalse(act.dialog.isShowing());
        assertEquals("Store", name(act, 0));
        select(act, 0);
        assertEquals("http://example.org", act.itemLink);
    }

    @Test
    public void deleteAsksThenRemovesTheRow() {
        CodeAct act = open(0, "Shop", "example.org", "Work", "work.org");
        select(act, 0);
        tap(act.itemDeleteLayout);
        // Answering no closes the confirmation and keeps both rows. Answering ok removes the
        // selected row, shrinking the list from 2 to 1, resets the name to "..." and disables the
        // actions.
        tap(act.deleteNoLayout);
        assertFalse(act.confirmDialog.isShowing());
        assertEquals(2, act.listView.getAdapter().getCount());

        tap(act.itemDeleteLayout);
        tap(act.deleteOkLayout);
        assertFalse(act.confirmDialog.isShowing());
        assertEquals(1, act.listView.getAdapter().getCount());
        assertEquals("Work", name(act, 0));
        assertEquals("...", act.nameText.getText().toString());
        assertFalse(act.viewLayout.isEnabled());
        assertFalse(act.goLayout.isEnabled());
    }

    @Test
    public void sharesNameAndLinkAsText() {
        CodeAct act = open(0, "Shop", "example.org");
        select(act, 0);
        tap(act.shareLinkTextLayout);
        // With no app for a plain-text send, tapping share starts nothing; once handles()
        // registers one, a chooser wraps the share.
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        handles(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        tap(act.shareLinkTextLayout);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is the name, " :", a newline, then the code.
        assertEquals("Shop :\nexample.org", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void goOpensTheLinkOrReopensTheEditor() {
        // Three cases: code "NULL" shows "URL is null." and one with no scheme shows "http missing
        // ..."; both reopen the edit dialog. A full https link opens through ACTION_VIEW once a
        // handler exists.
        CodeAct act = open(0, "Empty", "NULL", "Plain", "a.b", "Shop", "https://example.org");
        select(act, 0);
        tap(act.goLayout);
        assertEquals("URL is null.", ShadowToast.getTextOfLatestToast());
        assertTrue(act.dialog.isShowing());
        select(act, 1);
        tap(act.goLayout);
        assertEquals("http missing ...", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == act.dialog && act.dialog.isShowing());

        handles(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org")));
        select(act, 2);
        tap(act.goLayout);
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org", view.getDataString());
    }

    @Test
    public void modeButtonSwitchesListsAndAboutOpens() {
        CodeAct act = open(1, "Note", "buy milk");
        // In text mode the go action is hidden.
        assertEquals(View.INVISIBLE, act.goLayout.getVisibility());
        select(act, 0);
        // viewLinkLayout flips the mode from 1 to 0 and back. Each switch reloads the list for
        // that mode, which is empty for links here, and clears the selection.
        tap(act.viewLinkLayout);
        assertEquals(0, act.mode);
        assertEquals(View.VISIBLE, act.goLayout.getVisibility());
        assertEquals(0, act.listView.getAdapter().getCount());
        assertFalse(act.viewLayout.isEnabled());
        assertEquals("...", act.nameText.getText().toString());
        tap(act.viewLinkLayout);
        assertEquals(1, act.mode);
        assertEquals(View.INVISIBLE, act.goLayout.getVisibility());
        assertEquals("Note", name(act, 0));

        tap(act.aboutLayout);
        assertEquals(Abb.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
