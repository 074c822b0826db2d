/*
 * Takes a loaded consent form and, when the stored consent status is 2, shows it full-screen in a
 * dialog that cannot be cancelled, over the QRScanStorage activity. A ConsentCheck is placed on
 * the form through consentForm.j. If the form was already shown, or the activity has no window, an
 * error is built and ConsentCheck runs at once.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.qrscanstorage.QRScanStorage;

import s2.j0_2;

public final class ConsentLoader implements s3.c_2 {
    public final QRScanStorage activity;

    public ConsentLoader(final QRScanStorage activity) {
        this.activity = activity;
    }

    @Override
    public final void b(final s2.j_2 consentForm) {
        // Any other status, including the default 0 when nothing is stored, leaves the form hidden
        // and does not call the activity from here.
        if (this.activity.consentInformation.a.b.getInt("consent_status", 0) == 2) {
            final ConsentCheck consentCheck = new ConsentCheck(this);
            // This check runs after consentCheck is created but before any form state changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            j0_2 formError;
            // compareAndSet makes showing one-shot: the first caller flips h from false to true,
            // and every later call gets the error with code 3.
            if (!consentForm.h.compareAndSet(false, true)) {
                formError = new j0_2("ConsentForm#show can only be invoked once.", 3);
            }
            else {
                final s2.h_2 lifecycleCallbacks = new s2.h_2(consentForm, this.activity);
                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.k.set(lifecycleCallbacks);
                consentForm.b.a = this.activity;
                final Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                // Not cancelable, so the back key cannot dismiss the form.
                dialog.setCancelable(false);
                final Window window = dialog.getWindow();
                if (window == null) {
                    formError = new j0_2("Activity with null windows is passed in.", 3);
                }
                else {
                    // A full-screen window over a transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // consentCheck is stored on the form before the dialog is shown.
                    consentForm.j.set(consentCheck);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                    return;
                }
            }
            // Both error paths end here. On the null-window path h is already true and the
            // lifecycle callbacks remain registered.
            formError.a();
            consentCheck.checkConsentStatus();
        }
    }
}
