/*
 * Drives HelperHolder through its menu, request, delegate, width and touch roles under
 * Robolectric; what it does follows from what it is built around. The main looper is idled by
 * hand, so each delay can be checked to the millisecond. Menu is a fake whose root and close and
 * open counts show which menus a call touched. Item always reports a submenu, so only its enabled
 * flag decides whether one opens.
 */
package app.compat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m;
import androidx.appcompat.widget.q2_2;

import app.ui.listeners.MultiTouchListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import menuview.CascadingPopup;
import menuview.MenuItemModel;
import menuview.MenuModel;
import menuview.OpenMenuInfo;
import menuview.PresenterCallback;
import menuview.SubMenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import requests.Request;
import requests.RequestJob;
import sync.Gate;

@RunWith(RobolectricTestRunner.class)
public class HelperHolderTest {
    static class Menu implements SubMenuModel {
        MenuModel root = this;
        int closed;
        int opened;

        public MenuModel getRootMenu() { return root; }
        public void close(boolean allMenus) { closed++; }
        public void openSubMenu(MenuItem item) { opened++; }
    }

    static class Item extends RoboMenuItem implements MenuItemModel {
        @Override public boolean hasSubMenu() { return true; }
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void hoverOpensOneSubmenuAfterDelay() {
        CascadingPopup popup = new CascadingPopup(new Handler(getMainLooper()));
        Menu a = new Menu(), b = new Menu();
        popup.openMenus.add(new OpenMenuInfo(a));
        popup.openMenus.add(new OpenMenuInfo(b));
        HelperHolder holder = new HelperHolder(popup);
        Item item = new Item();
        holder.scheduleSubMenuOpen(a, item);
        // The second schedule replaces the first. Nothing has happened at 199 ms; at 200 ms b, the
        // menu shown after a, is closed once, and a opens one submenu, not two.
        holder.scheduleSubMenuOpen(a, item);
        idle(199);
        assertEquals(0, b.closed);
        idle(1);
        assertEquals(1, b.closed);
        assertEquals(1, a.opened);
        holder.scheduleSubMenuOpen(a, item);
        // A cancelled open never runs, and an open scheduled on a menu that is not in openMenus
        // closes nothing, so b.closed stays 1 until the disabled item's open.
        holder.cancelPendingItem(a, item);
        idle(1000);
        holder.scheduleSubMenuOpen(new Menu(), item);
        idle(1000);
        assertEquals(0, a.closed);
        item.setEnabled(false);
        // A disabled item still closes b, taking its count to 2, but opens no submenu, so a.opened
        // stays 1.
        holder.scheduleSubMenuOpen(a, item);
        idle(1000);
        assertEquals(2, b.closed);
        assertEquals(1, a.opened);
    }

    @Test
    public void presenterCallbacks() {
        Menu root = new Menu(), sub = new Menu();
        sub.root = root;
        List<Integer> rootClosedWhenTold = new ArrayList<>();
        m presenter = new m();
        presenter.e = root;
        presenter.g = new PresenterCallback() {
            public void onMenuModeChanged(MenuModel menu, boolean allowExclusive) { rootClosedWhenTold.add(root.closed); }
            public boolean onSubMenuSelected(MenuModel subMenu) { return true; }
        };
        HelperHolder holder = new HelperHolder(presenter);
        holder.onMenuModeChanged(sub, false);
        // The root is closed before the callback is told, so the callback records root.closed as
        // 1.
        assertEquals(List.of(1), rootClosedWhenTold);
        // root is its own root menu and gets false even though the callback would answer true. sub
        // gets the callback's true, and once g is null the answer is false.
        assertFalse(holder.onSubMenuSelected(root));
        assertTrue(holder.onSubMenuSelected(sub));
        presenter.g = null;
        assertFalse(holder.onSubMenuSelected(sub));
        Toolbar toolbar = new Toolbar();
        toolbar.c_3.v = presenter;
        // Only checks that closing a menu through a toolbar that holds this presenter completes
        // without throwing.
        new HelperHolder(toolbar).onMenuClosed(root);
    }

    @Test
    public void requestCompleteHandsResponseOnHandler() {
        boolean[] closed = {false};
        List<Request> got = new ArrayList<>();
        Gate gate = new Gate();
        RequestJob job = new RequestJob(new RequestJob.Session(() -> closed[0] = true), gate, new Handler(getMainLooper()), got::add);
        Request response = new Request();
        new HelperHolder(job).onRequestComplete(response);
        assertTrue(closed[0]);
        assertFalse(gate.closed);
        // The connection is closed and the gate opened at once, but the response waits on the
        // job's handler until the looper runs.
        assertTrue(got.isEmpty());
        // idle(0) runs only what is already due, so the response was posted with no delay.
        idle(0);
        assertEquals(List.of(response), got);
    }

    @Test
    public void delegates() throws Exception {
        assertEquals(new HashMap<>(), new HelperHolder(13).delegate);
        Handler handler = (Handler) new HelperHolder(15).delegate;
        assertSame(getMainLooper(), handler.getLooper());
        // True shows that the handler's messages are asynchronous, as with
        // HandlerApi28.createAsync.
        assertTrue(ReflectionHelpers.<Boolean>getField(handler, "mAsynchronous"));
        assertFalse(((AtomicBoolean) new HelperHolder(18).delegate).get());
        // At the SDK level this test runs at, id 9 yields ProviderApi26 and id 0 yields Api30Impl,
        // the newest classes in their chains.
        assertTrue(new HelperHolder(9).delegate instanceof providers.ProviderApi26);
        assertTrue(new HelperHolder(0).delegate instanceof views.Api30Impl);
        assertNull(new HelperHolder(RuntimeEnvironment.getApplication()).delegate);
        // A null TextView fails in the constructor, with this exact message.
        assertEquals("textView cannot be null", assertThrows(NullPointerException.class, () -> new HelperHolder((TextView) null)).getMessage());
        // 300 with 200 and 150 gives 0, where 300 less both would be -50. 300 with 50 and 40 gives
        // 210, exactly 300 less 50 and 40.
        assertEquals(0, width(300, 200, 150));
        assertEquals(210, width(300, 50, 40));
    }

    /**
     * Sets the sheet's three fields directly and reads the holder's available width for them.
     */
    private static int width(int m, int l, int n) {
        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.m = m;
        sheet.l = l;
        sheet.n = n;
        return new HelperHolder(sheet).getAvailableWidth();
    }

    @Test
    public void pressOnShowingPopupStartsHoldTimer() {
        boolean[] showing = {false};
        int[] runs = {0};
        q2_2 popup = new q2_2();
        popup.B = new PopupWindow(100, 50) {
            @Override public boolean isShowing() { return showing[0]; }
        };
        popup.x = new Handler(getMainLooper());
        popup.t = () -> runs[0]++;
        MultiTouchListener listener = new MultiTouchListener(4, popup);
        touch(listener, MotionEvent.ACTION_DOWN, 10);
        showing[0] = true;
        // Neither a press while the popup isn't showing nor one at x 150, past its width of 100,
        // starts the counting runnable.
        touch(listener, MotionEvent.ACTION_DOWN, 150);
        idle(1000);
        assertEquals(0, runs[0]);
        // A press inside the showing popup is not consumed, so onTouch returns false. The counting
        // runnable then runs after exactly 250 ms.
        assertFalse(touch(listener, MotionEvent.ACTION_DOWN, 10));
        idle(249);
        assertEquals(0, runs[0]);
        idle(1);
        assertEquals(1, runs[0]);
        touch(listener, MotionEvent.ACTION_DOWN, 10);
        // Releasing before the 250 ms are up cancels the pending run, so the count stays at 1.
        touch(listener, MotionEvent.ACTION_UP, 10);
        idle(1000);
        assertEquals(1, runs[0]);
    }

    /**
     * Builds a fresh event at y 10 and calls the listener with no view. The result says whether
     * the listener consumed the event.
     */
    private static boolean touch(MultiTouchListener listener, int action, float x) {
        return listener.onTouch(null, MotionEvent.obtain(0, 0, action, x, 10, 0));
    }
}
