// Stand-in for the consent SDK's consent form: g is its view, with one button that gives consent.
package s2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.listeners.ConsentCheck;

public final class j_2 {
    public final Application a;
    /** Where the form is presented: a is the activity. */
    public final Presenter b = new Presenter();
    public Dialog f;
    public final Form g;
    /** Whether the form was shown. */
    public final AtomicBoolean h = new AtomicBoolean();
    /** Runs once the form closes. */
    public final AtomicReference<ConsentCheck> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(final Context context) {
        this.a = (Application) context.getApplicationContext();
        this.g = new Form(context);
    }

    public static final class Presenter {
        public Activity a;
    }

    public final class Form extends LinearLayout {
        Form(final Context context) {
            super(context);
            setOrientation(VERTICAL);
            final TextView text = new TextView(context);
            text.setText("This app and its ad partners use data to show ads. Do you consent?");
            addView(text);
            final Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setText("Consent");
            button.setOnClickListener(v -> consent());
            addView(button);
        }

        /** A message to the form's page. */
        public void a(final String event, final String args) {
            Log.d("ConsentForm", event + " " + args);
        }
    }

    private void consent() {
        new u0_2(a).setStatus(3);
        f.dismiss();
        a.unregisterActivityLifecycleCallbacks(k.getAndSet(null));
        final ConsentCheck check = j.getAndSet(null);
        if (check != null) {
            check.checkConsentStatus();
        }
    }
}
