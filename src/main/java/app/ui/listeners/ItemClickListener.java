package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.valrolio.qrscanstorage.CodeAct;
import com.valrolio.qrscanstorage.R;

import java.util.Map;

/**
 * Selects the clicked row of the list: its values go to the activity and the buttons that act on
 * a row are enabled.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final CodeAct activity;

    /**
     * The number is ignored; this listener serves the list only.
     */
    public ItemClickListener(final CodeAct activity, final int i) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Map<String, String> row = (Map<String, String>) activity.items.get(position);
        activity.itemId = row.get("Id");
        activity.itemName = row.get("Name");
        activity.itemLink = row.get("Code");
        activity.data = row.get("Img");
        // Go opens the selected link.
        activity.selectedValue = activity.itemLink;
        activity.nameText.setText(activity.itemName);
        activity.viewLayout.setEnabled(true);
        activity.viewLayout.setBackgroundResource(R.drawable.view);
        activity.itemDeleteLayout.setEnabled(true);
        activity.itemDeleteLayout.setBackgroundResource(R.drawable.itemdel);
        activity.shareLinkTextLayout.setEnabled(true);
        activity.shareLinkTextLayout.setBackgroundResource(R.drawable.shrllnktxt);
        // Go only serves links.
        if (activity.mode == 0) {
            activity.goLayout.setEnabled(true);
            activity.goLayout.setBackgroundResource(R.drawable.go);
        }
    }
}
