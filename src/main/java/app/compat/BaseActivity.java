package app.compat;

import android.app.Activity;

/**
 * The app's screens share this base; it adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}
