/*
 * Builds a portrait-only screen from the abb layout and shows the installed version name as "V "
 * plus the name. It then gives each of four layouts its own MultiTouchListener, built from an
 * index from 0 to 3 and this activity.
 */
package com.valrolio.qrscanstorage;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.compat.BaseActivity;

import app.ui.listeners.MultiTouchListener;

public class Abb extends BaseActivity {

    public TextView versionText;
    public String versionName;
    public RelativeLayout tubeLayout, mailLayout, adsLayout, shareLayout;
    public String tubeString;
    public final String proPackageName;

    public Abb() {
        proPackageName = "com.example.qrscanstoragepro";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tubeString = getString(R.string.strtub);

        mailLayout = (RelativeLayout)findViewById(R.id.laymail);
        shareLayout = (RelativeLayout)findViewById(R.id.layshare);
        tubeLayout = (RelativeLayout)findViewById(R.id.laytube);
        adsLayout = (RelativeLayout)findViewById(R.id.layads);
        versionText = (TextView)findViewById(R.id.txtvers);
        try {
            // Flags 0 asks only for the app's basic package info. If the lookup throws, the
            // version text keeps whatever the layout gave it.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("V "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // All four layouts share one listener class. The instances differ only in the integer
        // passed in, 0 for adsLayout up to 3 for mailLayout.
        adsLayout.setOnTouchListener(new MultiTouchListener(0,Abb.this));
        tubeLayout.setOnTouchListener(new MultiTouchListener(1,Abb.this));
        shareLayout.setOnTouchListener(new MultiTouchListener(2,Abb.this));
        mailLayout.setOnTouchListener(new MultiTouchListener(3,Abb.this));
    }


}
