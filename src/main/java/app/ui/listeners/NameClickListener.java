package app.ui.listeners;

import android.view.View;

import com.valrolio.qrscanstorage.QRScanStorage;
import com.valrolio.qrscanstorage.R;

/**
 * A click on the name field clears it while it still holds the placeholder name.
 */
public final class NameClickListener implements View.OnClickListener {
    public final QRScanStorage storage;

    /**
     * The number is ignored; this listener serves the name field only.
     */
    public NameClickListener(final int i, final QRScanStorage storage) {
        this.storage = storage;
    }

    @Override
    public final void onClick(final View view) {
        if (this.storage.nameEdit.getText().toString().equals(this.storage.getString(R.string.strname))) {
            this.storage.nameEdit.setText("");
        }
    }
}
