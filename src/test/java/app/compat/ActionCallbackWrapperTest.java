/*
 * Checks under Robolectric that ActionCallbackWrapper hands back its wrapped callback's answers
 * unchanged and that destroying the action mode tidies the host in a fixed order. The wrapped
 * callback's answers depend on whether it got the shared mode, and its destroy call logs whether
 * the host still held that mode. The host's own destroy hook also writes to the log, so the log's
 * order shows when each step ran.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import actions.ActionMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import menuview.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import records.CodeRecord;
import views.ViewAnimation;

@RunWith(RobolectricTestRunner.class)
public class ActionCallbackWrapperTest {
    private final List<String> log = new ArrayList<>();
    private final ActionMode mode = new ActionMode();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ActionModeHost host = new ActionModeHost() {
        @Override public void onActionModeDestroyed() { log.add("host"); }
    };
    /**
     * The answers differ by call: true, false and true for the shared mode, so a wrapper that
     * swapped the calls or returned a fixed value would fail.
     */
    private final ActionCallbackWrapper wrapper = new ActionCallbackWrapper(host, new CodeRecord() {
        public boolean onCreateActionMode(ActionMode m, MenuModel menu) { return m == mode; }
        public boolean onPrepareActionMode(ActionMode m, MenuModel menu) { return m != mode; }
        public boolean onActionItemClicked(ActionMode m, MenuItem item) { return m == mode; }
        public void onDestroyActionMode(ActionMode m) { log.add("callback " + (host.actionMode == m)); }
    });

    @Test
    public void forwardsAnswers() {
        host.contentView = new View(activity);
        assertTrue(wrapper.onCreateActionMode(mode, null));
        assertFalse(wrapper.onPrepareActionMode(mode, null));
        assertTrue(wrapper.onActionItemClicked(mode, null));
    }

    @Test
    public void destroyFadesOutAndTidiesHost() {
        boolean[] dismissed = {false};
        host.window = activity.getWindow();
        host.contentView = new View(activity);
        host.actionModeView = new View(activity);
        activity.setContentView(host.actionModeView);
        host.actionModePopup = new PopupWindow() {
            @Override public void dismiss() { dismissed[0] = true; }
        };
        host.showActionModePopup = () -> log.add("popup shown");
        host.window.getDecorView().postDelayed(host.showActionModePopup, 100);
        host.fadeAnimation = new ViewAnimation(host.actionModeView.animate()) {
            @Override public void cancel() { log.add("cancel"); }
        };
        host.listener = () -> log.add("listener");
        host.actionMode = mode;
        wrapper.onDestroyActionMode(mode);
        assertNull(host.actionMode);
        // A second of idling passes both the 100 ms popup post and the fade, yet "popup shown"
        // never reaches the log, so the destroy kept the pending popup runnable from running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wrapped callback still sees host.actionMode set when it is told. The fade is
        // cancelled before the listener and then the host are told, and host.actionMode is already
        // null by the time the destroy returns.
        assertEquals(List.of("callback true", "cancel", "listener", "host"), log);
        assertEquals(0f, host.actionModeView.getAlpha(), 0f);
        assertEquals(View.GONE, host.actionModeView.getVisibility());
        assertTrue(dismissed[0]);
        assertNull(host.fadeAnimation);
    }
}
