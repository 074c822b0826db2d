/*
 * Handles touches on CodeAct's buttons, with the behaviour chosen by the kind number fixed at
 * construction. Every branch swaps a background drawable on ACTION_DOWN, acts on ACTION_UP, and
 * returns true. The actions read and write CodeAct's public fields: showing the link prefix
 * controls, saving or deleting a row in TCodeLnk (mode 0) or TCodeTxt (mode 1) through
 * CodeRepository's db, reloading the list, switching mode, and sharing or opening the selected
 * link. Kind 7 builds the delete confirmation dialog and attaches new instances of kinds 3 and 4
 * to its buttons, so those kinds need confirmDialog, deleteOkLayout and deleteNoLayout set first.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.model.CodeRecord;

import com.valrolio.qrscanstorage.Abb;
import com.valrolio.qrscanstorage.CodeAct;
import com.valrolio.qrscanstorage.R;

public final class CodeActTouchListener implements android.view.View.OnTouchListener {

    public final int kind;
    /**
     * The CodeAct whose views and saved state every branch reads and changes; its activity field
     * is what the dialogs, toasts and the Abb intent use as their context.
     */
    public final CodeAct activity;

    public CodeActTouchListener(CodeAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch (kind) {
            // Kinds 0 and 1 reach the same end state: the OK and No prefix controls appear and
            // linkText and linkAdLayout are disabled. Because the last background call wins,
            // linkAdLayout ends on linkbkk rather than linkbk.
            case 0: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbkk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbk);
                        activity.linkNoLayout.setVisibility(View.VISIBLE);
                        activity.linkOkLayout.setVisibility(View.VISIBLE);
                        activity.linkText.setEnabled(false);
                        activity.linkAdLayout.setEnabled(false);
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbkk);
                    }
                    return true;
            }
            // Same steps as kind 0 in a different order; the order has no effect because each call
            // sets a separate property.
            case 1: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbkk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbk);
                        activity.linkText.setEnabled(false);
                        activity.linkAdLayout.setEnabled(false);
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbkk);
                        activity.linkNoLayout.setVisibility(View.VISIBLE);
                        activity.linkOkLayout.setVisibility(View.VISIBLE);
                    }
                    return true;
            }
            case 2: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.saveViewLayout.setBackgroundResource(R.drawable.save);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.saveViewLayout.setBackgroundResource(R.drawable.save);
                        CodeRepository repository = activity.repositoryCopy;
                        // A writable handle is opened here because CodeRepository.loadRows closes
                        // db each time it runs, so the stored handle may already be closed.
                        repository.db = repository.dbHelper.getWritableDatabase();
                        CodeRecord rec;
                        // The record only carries the saved* fields, which SaveButtonWatcher
                        // refreshes on every text change; Name, Code and Img go into the update,
                        // and ID only selects the row.
                        rec = new CodeRecord(12);
                        rec.id = activity.savedId;
                        rec.name = activity.savedName;
                        rec.code = activity.savedLink;
                        rec.img = activity.savedData;
                        ContentValues content = new ContentValues();
                        content.put("Name", rec.name);
                        content.put("Code", rec.code);
                        content.put("Img", rec.img);
                        // Mode 1 targets TCodeTxt and mode 0 targets TCodeLnk; any other mode
                        // skips the update but still reloads the list and dismisses the dialog.
                        // Example: mode 0 with savedId 7 updates the TCodeLnk row WHERE ID = 7.
                        switch (activity.mode) {
                            case 1:
                                // Update row in TCodeTxt
                                repository.db.update("TCodeTxt", content, "ID = " + rec.id, null);
                                break;
                            case 0:
                                // Update row in TCodeLnk
                                repository.db.update("TCodeLnk", content, "ID = " + rec.id, null);
                                break;
                        }
                        // Update list
                        activity.loadList(activity.listView, activity.mode);
                        // Dismiss the dialog
                        activity.dialog.dismiss();
                    }
                    return true;
            }
            case 5: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.aboutLayout.setBackgroundResource(R.drawable.abbk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.aboutLayout.setBackgroundResource(R.drawable.abbk);
                        // Opens the Abb activity with request code 0; press and release both leave
                        // abbk as the background.
                        activity.startActivityForResult(new Intent(activity.activity, Abb.class), 0);
                    }
                    return true;
            }
            case 7: {
                    // Builds a fresh confirmation dialog on every release and replaces
                    // activity.confirmDialog, which kinds 3 and 4 later dismiss.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.itemDeleteLayout.setBackgroundResource(R.drawable.itemdelk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.itemDeleteLayout.setBackgroundResource(R.drawable.itemdel);
                        // Create dialog confirmation
                        activity.confirmDialog = new Dialog(activity.activity);
                        activity.confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Set layout
                        activity.confirmDialog.setContentView(R.layout.confdel);
                        // Set orientation
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // Set windows style
                        ColorDrawable cd = new ColorDrawable(Color.GRAY);
                        // This gray, partly transparent drawable is replaced further down by a
                        // transparent one, so the dialog window ends up transparent.
                        cd.setAlpha(130);
                        activity.confirmDialog.getWindow().setBackgroundDrawable(cd);
                        // Associate buttons
                        activity.deleteOkLayout = (RelativeLayout) activity.confirmDialog.findViewById(R.id.layconfdlok);
                        // findViewById on the dialog can only find these views after
                        // setContentView above, so that call must come first.
                        activity.deleteNoLayout = (RelativeLayout) activity.confirmDialog.findViewById(R.id.lyconfdlno);
                        // Bind listeners
                        activity.deleteOkLayout.setOnTouchListener(new CodeActTouchListener(activity, 3));
                        // The new listeners of kinds 3 and 4 read these same layout fields to swap
                        // their backgrounds, so the fields must be assigned before any touch
                        // reaches them.
                        activity.deleteNoLayout.setOnTouchListener(new CodeActTouchListener(activity, 4));
                        // Style
                        activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                android.graphics.Color.TRANSPARENT));
                        // Show dialog
                        activity.confirmDialog.show();
                    }
                    return true;
            }
            case 3: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.deleteOkLayout.setBackgroundResource(R.drawable.condelokk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.deleteOkLayout.setBackgroundResource(R.drawable.condelok);
                        // Update database and list
                        CodeRepository repository = activity.repository;
                        // Deletes the row matching itemId from the table for the current mode,
                        // mirroring the save in kind 2. The writable handle is reopened for the
                        // same reason as in kind 2.
                        SQLiteDatabase db = repository.db = repository.dbHelper.getWritableDatabase();
                        String id = activity.itemId;
                        switch (activity.mode) {
                            case 1:
                                db.delete("TCodeTxt", "ID = " + id, null);
                                break;
                            case 0:
                                db.delete("TCodeLnk", "ID = " + id, null);
                                break;
                        }
                        activity.loadList(activity.listView, activity.mode);
                        // Close opened layout
                        activity.confirmDialog.dismiss();
                        // Reset display
                        activity.nameText.setText(activity.getString(R.string.strdots));
                        // With the item deleted, nothing is selected: the name shows the
                        // placeholder string, and the view, delete, share and go buttons are
                        // disabled with their k backgrounds.
                        activity.viewLayout.setEnabled(false);
                        activity.viewLayout.setBackgroundResource(R.drawable.viewk);
                        activity.itemDeleteLayout.setEnabled(false);
                        activity.itemDeleteLayout.setBackgroundResource(R.drawable.itemdelk);
                        activity.shareLinkTextLayout.setEnabled(false);
                        activity.shareLinkTextLayout.setBackgroundResource(R.drawable.shrllnktxtk);
                        activity.goLayout.setEnabled(false);
                        activity.goLayout.setBackgroundResource(R.drawable.gok);
                    }
                    return true;
            }
            case 4: {
                    // Cancels the deletion: only the dialog is dismissed, and the row and the
                    // current selection stay as they were.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.deleteNoLayout.setBackgroundResource(R.drawable.confdelnok);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.deleteNoLayout.setBackgroundResource(R.drawable.confdelno);
                        // Close opened layout
                        activity.confirmDialog.dismiss();
                    }
                    return true;
            }
            case 8: {
                    // Opens the edit dialog through CodeAct.showEditDialog; kind 10 falls back to
                    // the same call when a link cannot be opened.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.viewLayout.setBackgroundResource(R.drawable.viewk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.viewLayout.setBackgroundResource(R.drawable.view);
                        // Show edit dialog
                        CodeAct.showEditDialog(activity);
                    }
                    return true;
            }
            case 6: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.shareLinkTextLayout.setBackgroundResource(R.drawable.shrllnktxtk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.shareLinkTextLayout.setBackgroundResource(R.drawable.shrllnktxt);

                        // Shares the name and link as plain text; for example, itemName "Home" and
                        // itemLink "abc" give "Home :", a newline, then "abc".
                        String strLinkText = activity.itemName + " :" + "\n" + activity.itemLink;

                        // Create intent
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, strLinkText);

                        // Starting the chooser dialog
                        Intent exeIntent = Intent.createChooser(share, "Share via");

                        // Checking for existence of an app that handles this intent
                        if (share.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(exeIntent);
                        }
                    }
                    return true;
            }
            case 9: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The press image matches the current mode: booklnkk in link mode 0,
                        // booktxtk in text mode 1.
                        switch (activity.mode) {
                            case 0:
                                activity.viewLinkLayout.setBackgroundResource(R.drawable.booklnkk);
                                break;
                            case 1:
                                activity.viewLinkLayout.setBackgroundResource(R.drawable.booktxtk);
                                break;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Release flips the mode. From 0, the button switches to booktxt, mode
                        // becomes 1, go is hidden and the text table is loaded. From 1, the button
                        // switches to booklnk, go is shown but disabled, and the link table is
                        // loaded before mode is set to 0; passing the literal 0 makes that order
                        // harmless.
                        switch (activity.mode) {
                            case 0:
                                activity.viewLinkLayout.setBackgroundResource(R.drawable.booktxt);
                                // Save mode
                                activity.mode = 1;
                                // Go
                                activity.goLayout.setVisibility(View.INVISIBLE);
                                // Update list
                                activity.loadList(activity.listView, activity.mode);
                                break;
                            case 1:
                                activity.viewLinkLayout.setBackgroundResource(R.drawable.booklnk);
                                // Go
                                activity.goLayout.setVisibility(View.VISIBLE);
                                activity.goLayout.setEnabled(false);
                                activity.goLayout.setBackgroundResource(R.drawable.gok);
                                // Update list
                                activity.loadList(activity.listView, 0);
                                // Save mode
                                activity.mode = 0;
                                break;
                        }
                        // Switching lists clears the selection, so view, name, delete and share
                        // are reset as after a delete; go was already set per mode above.
                        activity.viewLayout.setEnabled(false);
                        activity.viewLayout.setBackgroundResource(R.drawable.viewk);
                        // Text
                        activity.nameText.setText(activity.getString(R.string.strdots));
                        // Delete
                        activity.itemDeleteLayout.setEnabled(false);
                        activity.itemDeleteLayout.setBackgroundResource(R.drawable.itemdelk);
                        // Share
                        activity.shareLinkTextLayout.setEnabled(false);
                        activity.shareLinkTextLayout.setBackgroundResource(R.drawable.shrllnktxtk);
                    }
                    return true;
            }
            case 10: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.goLayout.setBackgroundResource(R.drawable.gok);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Opens selectedValue as a URI with ACTION_VIEW. The value "Null" in any
                        // letter case, or a URI that no installed app can view, raises an
                        // exception whose message is toasted before the edit dialog opens so the
                        // link can be corrected.
                        activity.goLayout.setBackgroundResource(R.drawable.go);
                        try {
                            if (activity.selectedValue.equalsIgnoreCase("Null")) {
                                throw new Exception("URL is null.");
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.selectedValue));
                                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                    activity.startActivity(intent);
                                } else {
                                    throw new Exception("http missing ...");
                                }
                            }
                        } catch (Exception ex) {
                            Toast.makeText(activity.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                            // Show edit dialog
                            CodeAct.showEditDialog(activity);
                        }
                    }
                    return true;
            }
            case 11: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.linkNoLayout.setBackgroundResource(R.drawable.linkbknok);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.linkNoLayout.setBackgroundResource(R.drawable.linkbkno);
                        activity.linkText.setEnabled(true);
                        activity.linkAdLayout.setEnabled(true);
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbk);
                        activity.linkNoLayout.setVisibility(View.INVISIBLE);
                        activity.linkOkLayout.setVisibility(View.INVISIBLE);
                        // Toggle the http:// prefix of the link
                        String httpLink = "";
                        if (activity.savedLink.startsWith("http://")) {
                            httpLink = activity.savedLink.replaceFirst("http://", "");
                        } else if (activity.savedLink.startsWith("https://")) {
                            httpLink = activity.savedLink.replaceFirst("https://", "");
                        } else if (activity.savedLink.startsWith("http://")) {
                            return true;
                        } else {
                            // http only
                            httpLink = "http://" + activity.savedLink;
                        }
                        // The new link goes into both savedLink and editText, so a later save
                        // through kind 2 stores the toggled value.
                        activity.savedLink = httpLink;
                        activity.editText.setText(activity.savedLink);
                    }
                    return true;
            }
            default: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        activity.linkOkLayout.setBackgroundResource(R.drawable.linkbkokk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        activity.linkOkLayout.setBackgroundResource(R.drawable.linkbkok);
                        activity.linkNoLayout.setVisibility(View.INVISIBLE);
                        activity.linkOkLayout.setVisibility(View.INVISIBLE);
                        activity.linkText.setEnabled(true);
                        activity.linkAdLayout.setEnabled(true);
                        activity.linkAdLayout.setBackgroundResource(R.drawable.linkbk);
                        String httpLink = "";
                        if (activity.savedLink.startsWith("https://")) {
                            httpLink = activity.savedLink.replaceFirst("https://", "");
                        } else if (activity.savedLink.startsWith("http://")) {
                            httpLink = activity.savedLink.replaceFirst("http://", "");
                        } else if (activity.savedLink.startsWith("https://")) {
                            return true;
                        } else {
                            // https only
                            httpLink = "https://" + activity.savedLink;
                        }
                        activity.savedLink = httpLink;
                        activity.editText.setText(activity.savedLink);
                    }
                    return true;
            }
        }
    }
}
