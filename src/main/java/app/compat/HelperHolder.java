/*
 * Holds one delegate object, chosen by whichever constructor ran, and implements many callback
 * interfaces on top of it. Methods that use delegate cast it to the type they expect, so calling
 * one on an instance whose delegate has another type throws ClassCastException. The int
 * constructor picks a delegate by code and Android version, and the Application constructor reads
 * Google Play services flag preferences. Menu callbacks schedule and cancel delayed submenu
 * opening through a cascading popup's handler. correctErrors runs Reed-Solomon decoding over a
 * GaloisField delegate, chaining the Euclidean algorithm, a root search and Forney's formula.
 */
package app.compat;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.i1_2;
import androidx.appcompat.widget.r2_2;
import androidx.fragment.app.h1_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import views.Api20Impl;
import views.Api29Impl;
import views.Api30Impl;
import views.BaseImpl;

import galois.GaloisField;
import galois.GaloisPolynomial;
import galois.ReedSolomonException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class HelperHolder implements r2_2, menuview.PresenterCallback, i1_2, menuview.MenuCallback, items.ItemInfoProvider, events.DismissListener, sources.InstanceFactory, lists.ListCallback, requests.RequestCallback, app.ui.listeners.PageListener {
    /**
     * Set exactly once by whichever constructor ran; its runtime type decides which methods of
     * this class can be called without a cast failure.
     */
    public final Object delegate;
    public static HelperHolder INSTANCE;

    /**
     * Chooses the delegate by code: 9 gives a provider picked by API 26, 13 an empty HashMap, 15
     * an asynchronous main-looper Handler, and 18 an AtomicBoolean starting false. Any other code
     * gives the API-level implementation chosen in the default branch.
     */
    public HelperHolder(int id) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        switch (id) {
            case 9:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    delegate = new providers.ProviderApi26(this);
                } else delegate = new providers.ProviderBase(this);
             break;
            case 13:
                delegate = new HashMap<>();
                break;
            case 15:
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = handlers.HandlerApi28.createAsync(Looper.getMainLooper());
                } else {
                    try {
                        // Below API 28 the three-argument Handler constructor is reached by
                        // reflection, with true as the last argument, because it cannot be called
                        // directly.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(Looper.getMainLooper(), null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be found or invoked, a warning is logged and a
                        // plain main-looper Handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(Looper.getMainLooper());
                    } catch (InvocationTargetException e2) {
                        // The constructor's own failure is unwrapped so that RuntimeExceptions and
                        // Errors propagate unchanged; only checked causes get wrapped in a new
                        // RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                delegate = handler;
                break;
            case 18:
                delegate = new AtomicBoolean(false);
                break;
            default:
               // Picks the newest implementation the running SDK supports: R and up gets
               // Api30Impl, Q gets Api29Impl, KITKAT_WATCH through P gets Api20Impl, and anything
               // older gets BaseImpl.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                   delegate = new Api30Impl();
               else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                   delegate = new Api29Impl();
               else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                   delegate = new Api20Impl();
               else delegate = new BaseImpl();
               break;
        }
    }
    /**
     * The delegate becomes the flag SharedPreferences of the Play services package context, or
     * null when that context cannot be created.
     */
    public HelperHolder(Application application) {
        SharedPreferences preferences;
        try {
            Context packageContext;
            // reading the flag makes sure the flag store is initialised
            AtomicBoolean atomicBoolean = flags.FlagStore.initialized;
            try {
                // If the package is missing, or anything here throws, the delegate is null.
                packageContext = application.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                packageContext = null;
            }
            // Preferences are requested only when the package context was found.
            preferences = packageContext == null ? null : packageContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        } catch (Throwable th) {
            // Any Throwable, Errors included, is logged and turned into a null delegate rather
            // than leaving the constructor.
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th);
            preferences = null;
        }
        this.delegate = preferences;
    }
    public HelperHolder(SideSheetBehavior view) {
        delegate = view;
    }

    public HelperHolder(sources.SourceWrapper delegate) {
        this.delegate = delegate;
    }

    public HelperHolder(Object delegate) {
        this.delegate = delegate;
    }
    public HelperHolder(TextView textView) {
        // A null textView is rejected before the helper is built.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.delegate = new texts.TextViewHelper(textView);
    }
    public HelperHolder(states.StateHolder delegate) {
        this.delegate = delegate;
    }

    @Override public final void onMenuClosed(final menuview.MenuModel menu) {
        Toolbar toolbar = (Toolbar) delegate;
        androidx.appcompat.widget.m presenter = toolbar.c_3.v;
        if (!(presenter != null && presenter.k())) {
            for (Object weakWrapper : (CopyOnWriteArrayList) toolbar.I.e) {
                h1_2.g(weakWrapper);
                throw null;
            }
        }
    }

    @Override public final void onMenuModeChanged(final menuview.MenuModel menu, final boolean allowExclusive) {
        // A submenu event first closes the whole chain from its root menu, then the event is
        // forwarded to callback g of the delegate when one is set.
        if (menu instanceof menuview.SubMenuModel) menu.getRootMenu().close(false);
        final menuview.PresenterCallback callback = ((androidx.appcompat.widget.m) delegate).g;
        if (callback != null) {
            callback.onMenuModeChanged(menu, allowExclusive);
        }
    }

    @Override public final Object createMenuAdapter() {
        // Builds a polynomial from the value field of a SourceData delegate.
        return new GaloisPolynomial(((sources.SourceData) delegate).value);
    }

    @Override public final boolean onItemSelected(final menuview.MenuModel parent, final MenuItem menuItem) {
        return false;
    }

    @Override public final void onDismiss() {}

    /**
     * Removes only messages posted with this menu as token, which matches the token used by
     * scheduleSubMenuOpen, so only that menu's pending open is cancelled.
     */
    @Override public final void cancelPendingItem(final menuview.MenuModel menu, MenuItem item) {
        ((menuview.CascadingPopup) delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override public final boolean onSubMenuSelected(final menuview.MenuModel subMenu) {
        // Returns false for the delegate's own e menu. Any other submenu goes to callback g, with
        // false returned when g is null.
        if (subMenu == ((androidx.appcompat.widget.m) delegate).e) {
            return false;
        }
        final menuview.PresenterCallback callback = ((androidx.appcompat.widget.m) delegate).g;
        return callback != null ? callback.onSubMenuSelected(subMenu) : false;
    }

    @Override public final void onMenuItemsChanged(final List menuItemList) {}

    @Override
    public final void scheduleSubMenuOpen(menuview.MenuModel menu, menuview.MenuItemModel menuItem) {
        menuview.CascadingPopup popup = (menuview.CascadingPopup) delegate;
        Handler handler = popup.handler;
        // The null token clears every pending callback, so only the most recent submenu schedule
        // can survive.
        handler.removeCallbacksAndMessages(null);

        // Linear search for the menu among the open menus. If it is not open, i ends at -1 and
        // nothing is scheduled.
        int menuCount = popup.openMenus.size();
        int i = 0;
        while (true) {
            if (i >= menuCount) {
                i = -1;
                break;
            } else if (menu == ((menuview.OpenMenuInfo) popup.openMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) return;
        // The next entry after the match becomes nextInfo, or null when the menu is the last one
        // open. With open menus [A, B], A gives B and B gives null.
        int i2 = i + 1;
        menuview.OpenMenuInfo nextInfo;
        if (i2 < popup.openMenus.size()) {
            nextInfo = ((menuview.OpenMenuInfo) popup.openMenus.get(i2));
        } else nextInfo = null;

        menuview.SubMenuOpenTask task = new menuview.SubMenuOpenTask(this, nextInfo, menuItem, menu, 0);

        // Posted 200 ms ahead with the menu as token, so cancelPendingItem(menu) or the next
        // schedule call can remove it before it runs.
        popup.handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override public void onPageSelected(final int i) {}

    @Override public void onPageScrollStateChanged(final int state) {}

    @Override public final void onRequestComplete(requests.Request response) {
        ((requests.RequestJob) this.delegate).session.connection.close();
        // The connection is closed and the gate opened before the callback is posted. The gate is
        // read and opened while holding its own lock, so the closed check and open() happen
        // together.
        sync.Gate gate = ((requests.RequestJob) this.delegate).gate;

        synchronized (gate) {
            if (gate.closed) gate.open();
        }
        ((requests.RequestJob) this.delegate).handler.post(new CallbackTask(this, 2, response));
    }

    @Override
    public final int getPositionStart(Object widgetSourceItem) {
        widgets.ItemState source = (widgets.ItemState) widgetSourceItem;
        return source.positionStart;
    }

    @Override
    public final boolean isChecked(Object widgetSourceItem) {
        widgets.ItemState source = (widgets.ItemState) widgetSourceItem;
        return source.checked;
    }

    public providers.NodeHolder getSectionHolder(int sectionIndex) {
        return null;
    }

    // Reed-Solomon decoding: corrects the received code words in place.
    public final void correctErrors(final int[] received, final int numEcBytes) throws ReedSolomonException {
        // Syndromes are received evaluated at expTable[generatorBase + i] for i below numEcBytes.
        // If all of them are zero the block has no errors and received is left untouched.
        final GaloisField galoisField = (GaloisField) delegate;
        GaloisPolynomial syndrome = new GaloisPolynomial(galoisField, received);
        final int[] array = new int[numEcBytes];
        boolean noError = true;
        int n;
        for (int i = 0; i < numEcBytes; ++i) {
            // Stored in reverse, so array[0] holds the last syndrome; index 0 is the
            // highest-degree coefficient, as the monomial built below shows.
            n = (array[numEcBytes - 1 - i] = syndrome.evaluateAt(galoisField.expTable[galoisField.generatorBase + i]));
            if (n != 0) {
                noError = false;
            }
        }
        if (noError) return;
        GaloisPolynomial syndromePoly = new GaloisPolynomial(galoisField, array);
        if (numEcBytes < 0) throw new IllegalArgumentException();
        // A length of numEcBytes + 1 with a leading 1 is the polynomial x^numEcBytes, the first
        // input of the Euclidean step.
        int[] monomial = new int[numEcBytes + 1];
        monomial[0] = 1;
        // Yields the error locator and the error evaluator, both scaled so the locator's constant
        // term is 1.
        GaloisPolynomial[] runEuclideanAlgorithm = runEuclideanAlgorithm(galoisField, new GaloisPolynomial(galoisField, monomial), syndromePoly, numEcBytes);
        GaloisPolynomial errorLocator = runEuclideanAlgorithm[0];
        GaloisPolynomial errorEvaluator = runEuclideanAlgorithm[1];
        int[] findErrorLocations = findErrorLocations(galoisField, errorLocator);
        int[] findErrorMagnitudes = findErrorMagnitudes(galoisField, errorEvaluator, findErrorLocations);
        for (int j = 0; j < findErrorLocations.length; ++j) {
            final int location = findErrorLocations[j];
            if (location == 0) throw new IllegalArgumentException();
            // logTable turns the location into its exponent, counted from the end of received.
            // With length 10 and exponent 2 the position is 7, and an exponent of 10 or more gives
            // a negative position.
            final int position = received.length - 1 - galoisField.logTable[location];
            if (position < 0) throw new ReedSolomonException("Bad error location");
            // Field addition is XOR, as the product loop in runEuclideanAlgorithm also shows, so
            // XOR applies the error magnitude in place.
            received[position] ^= findErrorMagnitudes[j];
        }
    }
    public providers.NodeHolder getFooterHolder(int sectionIndex) {
        return null;
    }

    public final int getAvailableWidth() {
        // The width is m minus l and n, clamped at zero. With m 300, l 20 and n 30 the result is
        // 250, and if l + n exceeds m the result is 0.
        return Math.max(0, getWidth() - ((SideSheetBehavior) delegate).l - ((SideSheetBehavior) delegate).n);
    }

    public final int getWidth() {
        return ((SideSheetBehavior) delegate).m;
    }

    public boolean onPerformAction(int action, int id, Bundle arguments) {
        return false;
    }

    /**
     * Runs polynomial Euclid on A and B while tracking the multiplier t of B. It stops once the
     * remainder's degree falls below R / 2 and returns t as the locator and r as the evaluator.
     */
    private static GaloisPolynomial[] runEuclideanAlgorithm(GaloisField field, GaloisPolynomial A, GaloisPolynomial B, int R) throws ReedSolomonException {
        GaloisPolynomial rLast = A;
        GaloisPolynomial r = B;
        // The higher-degree input is divided first, whichever order the arguments came in.
        if (rLast.degree() < r.degree()) {
            GaloisPolynomial swap = rLast;
            rLast = r;
            r = swap;
        }
        GaloisPolynomial tLast = field.zero;
        GaloisPolynomial t = field.one;
        // The loop runs while r.degree() is at least R / 2. With R 4 it stops once r.degree() drops below 2.
        while (r.degree() >= R / 2) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            GaloisPolynomial zero = field.zero;
            int inverseLeading = field.inverse(r.coefficient(r.degree()));
            GaloisPolynomial quotient = zero;
            // long division of rLast by r
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                int degreeDiff = rLast.degree() - r.degree();
                // scale is the leading coefficient of rLast divided by that of r, so each
                // subtraction cancels the leading term of rLast.
                int scale = field.multiply(rLast.coefficient(rLast.degree()), inverseLeading);
                if (degreeDiff < 0) throw new IllegalArgumentException();
                GaloisPolynomial term;
                if (scale == 0) term = zero;
                else {
                    int[] coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    term = new GaloisPolynomial(field, coefficients);
                }
                quotient = quotient.addOrSubtract(term);
                if (degreeDiff < 0) throw new IllegalArgumentException();
                GaloisPolynomial multiple;
                if (scale == 0) {
                    multiple = ((GaloisField) r.field).zero;
                } else {
                    int length = r.coefficients.length;
                    // The array is padded with degreeDiff trailing zeros, which multiplies the
                    // scaled r by x^degreeDiff.
                    int[] coefficients = new int[degreeDiff + length];
                    for (int k = 0; k < length; k++) {
                        coefficients[k] = ((GaloisField) r.field).multiply(r.coefficients[k], scale);
                    }
                    multiple = new GaloisPolynomial((GaloisField) r.field, coefficients);
                }
                rLast = rLast.addOrSubtract(multiple);
            }
            // Multiplying polynomials from different fields is rejected.
            if (!((GaloisField) quotient.field).equals(t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            GaloisPolynomial product;
            // Schoolbook multiplication of quotient by t, with products summed by XOR. A zero
            // factor gives zero, and otherwise the result has quotientLength + tLength - 1
            // coefficients.
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = t.coefficients;
                int tLength = tCoefficients.length;
                int[] coefficients = new int[quotientLength + tLength - 1];
                for (int i = 0; i < quotientLength; i++) {
                    int coefficient = quotientCoefficients[i];
                    for (int j = 0; j < tLength; j++) {
                        coefficients[i + j] ^= ((GaloisField) quotient.field).multiply(coefficient, tCoefficients[j]);
                    }
                }
                product = new GaloisPolynomial((GaloisField) quotient.field, coefficients);
            } else {
                product = ((GaloisField) quotient.field).zero;
            }
            // The new t is quotient * t plus the previous t; plus and minus are the same in this
            // field.
            GaloisPolynomial next = product.addOrSubtract(tLast);
            // The remainder must end below r's degree, or the division did not converge.
            if (rLast.degree() >= r.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            // Shifts both pairs one step so the next round divides r by the new remainder.
            tLast = t;
            t = next;
            GaloisPolynomial remainder = rLast;
            rLast = r;
            r = remainder;
        }
        int l = t.coefficient(0);
        // t.coefficient(0) must have an inverse, so zero here means the block cannot be corrected.
        if (l == 0) throw new ReedSolomonException("sigmaTilde(0) was zero");
        // The constant term's inverse is used to scale both results.
        int inverse = field.inverse(l);
        // Both results are scaled by the same factor, the inverse of t.coefficient(0).
        return new GaloisPolynomial[]{t.multiply(inverse), r.multiply(inverse)};
    }
    /**
     * Finds the roots of the locator by trying every nonzero field element and returns their
     * inverses as error locations. It stops once degree-many roots are found, and throws if there
     * are fewer.
     */
    private static int[] findErrorLocations(GaloisField field, GaloisPolynomial errorLocator) throws ReedSolomonException {
        final int m = errorLocator.degree();
        // For a degree-1 locator c·x + 1 the root is c^-1, so the location is c itself and no
        // search is needed.
        if (m == 1) return new int[] { errorLocator.coefficient(1) };
        final int[] array = new int[m];
        int n = 0;
        for (int i = 1; i < field.size && n < m; ++i) {
            if (errorLocator.evaluateAt(i) == 0) array[n++] = field.inverse(i);
        }
        if (n != m) throw new ReedSolomonException("Error locator degree does not match number of roots");
        return array;
    }
    /**
     * Forney's formula: each magnitude is the evaluator at the location's inverse, divided by the
     * product of (1 + X_j · X_i^-1) over the other locations.
     */
    private static int[] findErrorMagnitudes(final GaloisField galoisField, final GaloisPolynomial errorEvaluator, final int[] array) {
        final int length = array.length;
        final int[] result = new int[length];
        for (int i = 0; i < length; ++i) {
            final int inverse = galoisField.inverse(array[i]);
            int n = 1;
            for (int j = 0; j < length; ++j) {
                if (i != j) {
                    final int multiply = galoisField.multiply(array[j], inverse);
                    // Flipping bit 0 is XOR with 1, which is 1 + multiply in this field; for
                    // example, 6 becomes 7 and 7 becomes 6.
                    n = galoisField.multiply(n, (multiply & 0x1) == 0x0 ? (multiply | 0x1) : (multiply & 0xFFFFFFFE));
                }
            }
            result[i] = galoisField.multiply(errorEvaluator.evaluateAt(inverse), galoisField.inverse(n));
            // When the code's generator base is not zero, the magnitude is also multiplied by the
            // location's inverse.
            if (galoisField.generatorBase != 0) result[i] = galoisField.multiply(result[i], inverse);
        }
        return result;
    }
}
