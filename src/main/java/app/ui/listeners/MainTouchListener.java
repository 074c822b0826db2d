/*
 * Handles touches for all of the main screen's buttons. A press swaps a button to its pressed
 * image, and a release restores the image and runs the button's action. The actions open the
 * barcode scanner, open CodeAct on the link list or the text list, open a dialog to name the
 * current scan, and save it. State passes through the shared QRScanStorage activity: the add
 * handler sets the static isLink from codeContent and wires the save button. The save handler then
 * reads isLink, codeName and codeContent to pick a table and store a record.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valrolio.qrscanstorage.CaptureAct;
import com.valrolio.qrscanstorage.CodeAct;
import com.valrolio.qrscanstorage.QRScanStorage;
import com.valrolio.qrscanstorage.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.CodeRecord;

import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Touch handler shared by the main screen's buttons; {@code mode} selects the button.
 */
public final class MainTouchListener implements View.OnTouchListener {
    /**
     * 0 saves from the name dialog, 1 opens the text list, 2 the link list, 3 opens the name
     * dialog, and any other value acts as the scan button.
     */
    public final int mode;
    public final QRScanStorage storage;

    public MainTouchListener(final QRScanStorage storage, final int mode) {
        this.mode = mode;
        this.storage = storage;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // default is written first, but Java still tries cases 0 to 3 before falling back to it;
        // every branch ends in break, so nothing falls through.
        switch (this.mode) {
            default:
                // A press swaps in the pressed image, a release restores it and acts, and other
                // actions change nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.storage.scanButton.setBackgroundResource(R.drawable.scank);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    this.storage.scanButton.setBackgroundResource(R.drawable.scan);
                    final ScanOptions options = new ScanOptions();
                    options.addExtra("PROMPT_MESSAGE", "Volume up to flash on");
                    options.addExtra("BEEP_ENABLED", Boolean.TRUE);
                    options.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);
                    options.setCaptureActivity(CaptureAct.class);
                    // The scan result comes back to the activity's onActivityResult with request
                    // code 0, the same code used by every start here.
                    this.storage.startActivityForResult(options.createScanIntent(this.storage), 0);
                }
                break;
            case 0: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.storage.saveLayout.setBackgroundResource(R.drawable.savek);
                    break;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    break;
                }
                this.storage.saveLayout.setBackgroundResource(R.drawable.save);
                final CodeRepository repository = this.storage.repository;
                // A writable database is opened and kept on the repository before the lookup and
                // insert below.
                repository.db = repository.dbHelper.getWritableDatabase();
                // A new record replaces currentRecord on every release, even when the save is then
                // refused.
                final CodeRecord record = new CodeRecord(12);
                this.storage.currentRecord = record;
                record.name = this.storage.codeName;
                record.code = this.storage.codeContent;
                // Refuses a name that is empty or still equals the strname placeholder; the dialog
                // stays open and focus returns to the field.
                if (this.storage.nameEdit.getText().toString().equals(this.storage.getString(R.string.strname)) || this.storage.nameEdit.getText().length() == 0) {
                    Toast.makeText(this.storage.context, this.storage.emptyNameMessage, Toast.LENGTH_SHORT).show();
                    this.storage.nameEdit.requestFocus();
                    break;
                }
                Intent intent;
                // isLink was set by the mode 3 handler when this dialog opened; links use table
                // index 0 and text uses index 1, for both findByName and insert.
                if (QRScanStorage.isLink) {
                    // img holds the drawable resource id as a decimal string.
                    this.storage.currentRecord.img = String.valueOf(R.drawable.link);
                    // Inserts only when no record with codeName exists in that table; the dialog
                    // then closes and CodeAct opens with the matching Name extra.
                    if (repository.findByName(this.storage.codeName, 0) == null) {
                        repository.insert(this.storage.currentRecord, 0);
                        this.storage.nameDialog.dismiss();
                        intent = new Intent(this.storage.context, CodeAct.class);
                        intent.putExtra("Name", "0");
                        this.storage.startActivityForResult(intent, 0);
                        break;
                    }
                }
                else {
                    this.storage.currentRecord.img = String.valueOf(R.drawable.itxt);
                    if (repository.findByName(this.storage.codeName, 1) == null) {
                        repository.insert(this.storage.currentRecord, 1);
                        this.storage.nameDialog.dismiss();
                        intent = new Intent(this.storage.context, CodeAct.class);
                        intent.putExtra("Name", "1");
                        this.storage.startActivityForResult(intent, 0);
                        break;
                    }
                }
                // Reached only when the name is already taken in the chosen table; the dialog
                // stays open so another name can be typed.
                Toast.makeText(this.storage.context, this.storage.existsMessage, Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.storage.linkBookButton.setBackgroundResource(R.drawable.booklnkk);
                    break;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    break;
                }
                this.storage.linkBookButton.setBackgroundResource(R.drawable.booklnk);
                final Intent intent = new Intent(this.storage.context, CodeAct.class);
                // "0" is the same Name extra the save branch sends after inserting a link.
                intent.putExtra("Name", "0");
                this.storage.startActivityForResult(intent, 0);
                break;
            }
            case 1: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.storage.textBookButton.setBackgroundResource(R.drawable.booktxtk);
                    break;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    break;
                }
                this.storage.textBookButton.setBackgroundResource(R.drawable.booktxt);
                final Intent intent = new Intent(this.storage.context, CodeAct.class);
                // "1" is the same Name extra the save branch sends after inserting text.
                intent.putExtra("Name", "1");
                this.storage.startActivityForResult(intent, 0);
                break;
            }
            case 3: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.storage.addButton.setBackgroundResource(R.drawable.addk);
                    break;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    break;
                }
                this.storage.addButton.setBackgroundResource(R.drawable.add);
                (this.storage.nameDialog = new Dialog(this.storage.context)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.storage.nameDialog.setContentView(R.layout.dlgname);
                this.storage.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                final ColorDrawable colorDrawable = new ColorDrawable(Color.GRAY);
                colorDrawable.setAlpha(130);
                this.storage.nameDialog.getWindow().setBackgroundDrawable(colorDrawable);
                // These fields are rebound to the new dialog's views, so the mode 0 handler
                // updates this dialog's save button.
                this.storage.saveLayout = (RelativeLayout) this.storage.nameDialog.findViewById(R.id.laysave);
                this.storage.saveIconLayout = (RelativeLayout) this.storage.nameDialog.findViewById(R.id.laysvlnk);
                this.storage.nameEdit = (EditText) this.storage.nameDialog.findViewById(R.id.editsave);
                // Decide whether the scanned content looks like a link or plain text
                final Pattern compile = Pattern.compile("^(http(s)?://)?([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?$");
                final QRScanStorage activity = this.storage;
                final Matcher matcher = compile.matcher(activity.codeContent);
                QRScanStorage.isLink = matcher.matches();
                RelativeLayout relativeLayout;
                int iconRes;
                // Both branches set the same layout; only the icon differs.
                if (QRScanStorage.isLink) {
                    relativeLayout = this.storage.saveIconLayout;
                    iconRes = R.drawable.link;
                }
                else {
                    relativeLayout = this.storage.saveIconLayout;
                    iconRes = R.drawable.itxt;
                }
                relativeLayout.setBackgroundResource(iconRes);
                this.storage.nameEdit.setOnClickListener(new NameClickListener(3, this.storage));
                this.storage.nameEdit.addTextChangedListener(new NameTextWatcher(this.storage, 2));
                // The save button is wired to this class in mode 0, which reads the isLink value
                // computed just above.
                this.storage.saveLayout.setOnTouchListener(new MainTouchListener(this.storage, 0));
                this.storage.nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.storage.nameDialog.show();
                break;
            }
        }
        // Returning true consumes every event, including ones no branch acts on, so the view keeps
        // getting the rest of the gesture.
        return true;
    }
}
