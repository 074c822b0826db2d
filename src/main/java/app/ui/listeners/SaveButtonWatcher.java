/*
 * Keeps CodeAct's saved name or link in step with its edit box and enables the save button only
 * while that text is non-empty. Kind 0 copies nameEditText into savedName; any other kind copies
 * editText into savedLink. Both drive the same saveViewLayout, so its state follows whichever box
 * changed last, and kind 2 of CodeActTouchListener later saves these values.
 */
package app.ui.listeners;

import com.valrolio.qrscanstorage.CodeAct;
import com.valrolio.qrscanstorage.R;

public final class SaveButtonWatcher implements android.text.TextWatcher {

    public final int kind;
    public final CodeAct activity;

    public SaveButtonWatcher(CodeAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                    activity.savedName = activity.nameEditText.getText().toString();
                    // Empty text disables the button with the savek background, and any text
                    // enables it with save; for example, typing "a" into an empty box enables it,
                    // and deleting that "a" disables it again.
                    if (0 == activity.savedName.length()) {
                        activity.saveViewLayout.setEnabled(false);
                        activity.saveViewLayout.setBackgroundResource(R.drawable.savek);
                    } else {
                        activity.saveViewLayout.setEnabled(true);
                        activity.saveViewLayout.setBackgroundResource(R.drawable.save);
                    }
                    break;
            }
            default: {
                    activity.savedLink = activity.editText.getText().toString();
                    if (0 == activity.savedLink.length()) {
                        activity.saveViewLayout.setEnabled(false);
                        activity.saveViewLayout.setBackgroundResource(R.drawable.savek);
                    } else {
                        activity.saveViewLayout.setEnabled(true);
                        activity.saveViewLayout.setBackgroundResource(R.drawable.save);
                    }
                    break;
            }
        }
    }
}
