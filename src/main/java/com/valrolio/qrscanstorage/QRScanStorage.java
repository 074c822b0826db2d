package com.valrolio.qrscanstorage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.ScanIntentResult;

import app.compat.BaseActivity;
import app.model.CodeRecord;

import app.ui.listeners.CodeRepository;
import app.ui.listeners.ConsentLoader;
import app.ui.listeners.CountingListener;
import app.ui.listeners.MainTouchListener;

/**
 * The main screen: scans a code, then saves it under a name through the add button's dialog.
 */
public class QRScanStorage extends BaseActivity {
    public static boolean isLink;
    public Context context;
    public RelativeLayout scanButton, addButton, linkBookButton, textBookButton, saveLayout, saveIconLayout;
    public EditText nameEdit;
    public Dialog nameDialog;
    public CodeRepository repository;
    public CodeRecord currentRecord;
    public String codeName, codeContent, emptyNameMessage, existsMessage;
    public TextView codeText;
    public s2.v0_2 consentInformation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        context = this;
        repository = new CodeRepository(this);
        emptyNameMessage = getString(R.string.strempty);
        existsMessage = getString(R.string.strexists);

        codeText = (TextView) findViewById(R.id.txtvcode);
        scanButton = (RelativeLayout) findViewById(R.id.layscan);
        addButton = (RelativeLayout) findViewById(R.id.layadd);
        linkBookButton = (RelativeLayout) findViewById(R.id.laybklnk);
        textBookButton = (RelativeLayout) findViewById(R.id.laybktxt);
        // Nothing to save until a scan returns content.
        addButton.setEnabled(false);

        // The number selects the button inside MainTouchListener.
        scanButton.setOnTouchListener(new MainTouchListener(this, 4));
        addButton.setOnTouchListener(new MainTouchListener(this, 3));
        linkBookButton.setOnTouchListener(new MainTouchListener(this, 2));
        textBookButton.setOnTouchListener(new MainTouchListener(this, 1));

        consentInformation = s2.v0_2.a(this);
        consentInformation.b(this, () -> s2.w0_2.a(this, new ConsentLoader(this)));
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a return from the list, carries no content and changes nothing.
        final String contents = ScanIntentResult.parseActivityResult(resultCode, data).getContents();
        if (contents != null) {
            codeContent = contents;
            codeText.setText(contents);
            addButton.setEnabled(true);
            addButton.setBackgroundResource(R.drawable.add);
        }
    }

    /**
     * Called once the consent step ends; the ads service starts only then.
     */
    public final void onConsentGathered() {
        m2.b_2.a(this, new CountingListener(0));
    }
}
