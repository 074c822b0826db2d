package actions;

import android.view.MenuItem;

import menuview.MenuModel;

/** Callbacks of an action mode's life: create, prepare, item clicks and destroy. */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode mode, MenuModel menu);

    boolean onPrepareActionMode(ActionMode mode, MenuModel menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
}
