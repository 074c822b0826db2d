package texts;

import android.widget.TextView;

/** The helper a HelperHolder keeps for a TextView. */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
