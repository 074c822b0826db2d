package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrolio.qrscanstorage.QRScanStorage;

/**
 * Keeps the main screen's codeName equal to the name field's text.
 */
public final class NameTextWatcher implements TextWatcher {
    public final QRScanStorage storage;

    /**
     * The number is ignored; this watcher serves the name field only.
     */
    public NameTextWatcher(final QRScanStorage storage, final int i) {
        this.storage = storage;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        this.storage.codeName = this.storage.nameEdit.getText().toString();
    }
}
