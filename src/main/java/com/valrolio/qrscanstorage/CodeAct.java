/*
 * Lists stored entries from a CodeRepository in one of two modes and opens a dialog for viewing or
 * editing the selected entry. The mode comes from the "Name" extra, parsed as an integer. Its
 * fields are public because each listener is built with this activity and an integer code. Those
 * listeners are CodeActTouchListener, ItemClickListener and SaveButtonWatcher. When showEditDialog
 * opens, it copies the current item fields into the saved fields, keeping the values the dialog
 * opened with.
 */
package com.valrolio.qrscanstorage;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.compat.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.listeners.SaveButtonWatcher;
import app.ui.listeners.CodeActTouchListener;
import app.ui.listeners.CodeRepository;
import app.ui.listeners.ItemClickListener;

public class CodeAct extends BaseActivity {
    /**
     * Set to this same instance in onCreate. Until then it is null, and showEditDialog uses it as
     * the dialog's context.
     */
    public CodeAct activity;
    public EditText editText, nameEditText;
    public LinearLayout addLinkLayout;
    public final CodeRepository repository;
    public final CodeRepository repositoryCopy;
    public ListView listView;
    /**
     * Stays 0 when the activity is started without extras. Otherwise it is whatever "Name" parses
     * to.
     */
    public int mode = 0;
    public HashMap resultMap;
    public ArrayList items = new ArrayList<>();
    public RelativeLayout aboutLayout, itemDeleteLayout, viewLayout, viewLinkLayout, goLayout, deleteOkLayout, linkOkLayout, linkNoLayout, linkAdLayout, shareLinkTextLayout, saveViewLayout, deleteNoLayout;
    public String itemName, itemLink, itemId, data;
    public TextView idText, nameText, linkText;
    public Dialog dialog, confirmDialog;
    public String savedId, savedName, savedLink, savedData;
    /**
     * Starts as the four-letter string "Null", not a null reference.
     */
    public String selectedValue = "Null";

    {
        // Built in an instance initializer, so both repositories exist before onCreate runs, even
        // though no views are set up yet.
        repository = new CodeRepository(this);
        repositoryCopy = new CodeRepository(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;


        viewLinkLayout = (RelativeLayout) findViewById(R.id.layvlnk);
        goLayout = (RelativeLayout) findViewById(R.id.laygo);
        shareLinkTextLayout = (RelativeLayout) findViewById(R.id.lyshrlnktxt);
        viewLayout = (RelativeLayout) findViewById(R.id.layview);
        itemDeleteLayout = (RelativeLayout) findViewById(R.id.layitdel);
        aboutLayout = (RelativeLayout) findViewById(R.id.layabb);
        listView = (ListView) findViewById(R.id.lstv);
        nameText = (TextView) findViewById(R.id.txtvname);
        // The view, delete and share controls start disabled, each with its own alternate
        // background.
        viewLayout.setEnabled(false);
        viewLayout.setBackgroundResource(R.drawable.viewk);
        itemDeleteLayout.setEnabled(false);
        itemDeleteLayout.setBackgroundResource(R.drawable.itemdelk);
        shareLinkTextLayout.setEnabled(false);
        shareLinkTextLayout.setBackgroundResource(R.drawable.shrllnktxtk);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // A missing "Name" extra makes parseInt throw NumberFormatException. A number other
            // than 0 or 1 loads no list and leaves the go button as the layout defines it.
            mode = Integer.parseInt(bundle.getString("Name"));
            if (mode == 0) {
                viewLinkLayout.setBackgroundResource(R.drawable.booklnk);
                goLayout.setVisibility(View.VISIBLE);
                // In mode 0 the go button is shown but starts disabled.
                goLayout.setEnabled(false);
                goLayout.setBackgroundResource(R.drawable.gok);
                loadList(listView, mode);
            } else if (mode == 1) {
                viewLinkLayout.setBackgroundResource(R.drawable.booktxt);
                // INVISIBLE hides the go button but keeps its space in the layout.
                goLayout.setVisibility(View.INVISIBLE);
                loadList(listView, mode);
            }
        }

        // The codes used here, 5 to 10, differ from the dialog's codes 0, 1, 2, 11 and 12. One
        // listener class is reused for every control.
        aboutLayout.setOnTouchListener(new CodeActTouchListener(CodeAct.this,5));


        shareLinkTextLayout.setOnTouchListener(new CodeActTouchListener(CodeAct.this,6));

        itemDeleteLayout.setOnTouchListener(new CodeActTouchListener(CodeAct.this,7));

        viewLayout.setOnTouchListener(new CodeActTouchListener(CodeAct.this,8));

        // Item clicks go to ItemClickListener with code 2.
        listView.setOnItemClickListener(new ItemClickListener(CodeAct.this,2));

        viewLinkLayout.setOnTouchListener(new CodeActTouchListener(CodeAct.this,9));

        goLayout.setOnTouchListener(new CodeActTouchListener(CodeAct.this,10));
    }


    /**
     * Rebuilds the list from the repository on every call. It stores a fresh writable database
     * handle on the repository, then lets loadRows fill repository.values. Finally it binds each
     * row map to the row layout by key.
     */
    public final void loadList(ListView listView, int listType) {
        repository.db = repository.dbHelper.getWritableDatabase();
        // Detaches the old adapter before the rows are reloaded.
        listView.setAdapter(null);
        if (listType == 0) {
            // Any other listType leaves resultMap unchanged, yet items is still taken from
            // repository.values.
            resultMap = repository.loadRows(0);
        } else if (listType == 1) {
            resultMap = repository.loadRows(1);
        }
        // items refers to the repository's own list rather than a copy, so the adapter reads that
        // list.
        items = repository.values;
        // Pairs each key by position with a view id. For example, "Id", the second key, fills
        // txtvid, the second id.
        String[] from = {"Img", "Id", "Name"};
        int[] to = {R.id.imgv, R.id.txtvid, R.id.txtvname};
        BaseAdapter adapter = new SimpleAdapter(activity, items, R.layout.llstv, from, to);
        listView.setAdapter(adapter);

    }


    /**
     * Each call builds a new Dialog and replaces the reference in activity.dialog. Every view
     * field set below then points into that newest dialog.
     */
    public static void showEditDialog(CodeAct activity) {
        activity.dialog = new Dialog(activity.activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        activity.dialog.setContentView(R.layout.dlgview);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ColorDrawable dialogColor = new ColorDrawable(Color.GRAY);
        dialogColor.setAlpha(130);
        activity.dialog.getWindow().setBackgroundDrawable(dialogColor);


        // These lookups must come after setContentView, or findViewById finds nothing in the
        // dialog.
        activity.saveViewLayout = activity.dialog.findViewById(R.id.layviewsave);
        activity.linkAdLayout = activity.dialog.findViewById(R.id.layadlnk);
        activity.linkNoLayout = activity.dialog.findViewById(R.id.llinkbkno);
        activity.linkOkLayout = activity.dialog.findViewById(R.id.llinkbkok);
        activity.addLinkLayout = activity.dialog.findViewById(R.id.layaddelnk);

        activity.editText = activity.dialog.findViewById(R.id.editview);
        activity.nameEditText = activity.dialog.findViewById(R.id.txtview);
        activity.idText = activity.dialog.findViewById(R.id.txtviewid);
        activity.linkText = activity.dialog.findViewById(R.id.txtvedlnk);

        // These values come from fields set before this call. A null field shows as empty text.
        activity.editText.setText(activity.itemLink);
        activity.nameEditText.setText(activity.itemName);
        activity.idText.setText(activity.itemId);

        // This snapshot, like the setText calls above, happens before the text watchers are
        // attached at the end. So filling in the fields does not trigger them.
        activity.savedId = activity.itemId;
        activity.savedName = activity.itemName;
        activity.savedLink = activity.itemLink;
        activity.savedData = activity.data;

        // The add-link area is visible only in mode 0, the same mode that shows the go button.
        if (activity.mode == 0) {
            activity.addLinkLayout.setVisibility(View.VISIBLE);
        } else {
            activity.addLinkLayout.setVisibility(View.INVISIBLE);
        }
        // The link yes and no buttons start hidden, whatever the mode.
        activity.linkNoLayout.setVisibility(View.INVISIBLE);
        activity.linkOkLayout.setVisibility(View.INVISIBLE);

        activity.linkNoLayout.setOnTouchListener(new CodeActTouchListener(activity,11));


        activity.linkOkLayout.setOnTouchListener(new CodeActTouchListener(activity,12));


        // The two watchers tell the fields apart by code: 0 for the name field, 1 for the link
        // field.
        activity.nameEditText.addTextChangedListener(new SaveButtonWatcher(activity,0));


        activity.editText.addTextChangedListener(new SaveButtonWatcher(activity,1));


        activity.linkText.setOnTouchListener(new CodeActTouchListener(activity,0));


        activity.linkAdLayout.setOnTouchListener(new CodeActTouchListener(activity,1));


        activity.saveViewLayout.setOnTouchListener(new CodeActTouchListener(activity,2));


        // Replaces the translucent gray set earlier, so the window is transparent when it is
        // shown.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.show();
    }




}
