package com.valrolio.qrscanstorage;

import android.os.Bundle;
import android.widget.ProgressBar;

import app.compat.BaseActivity;

import app.ui.listeners.SplashTimer;

public class Splash extends BaseActivity {
    public ProgressBar progressBar;
    public int progressCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // One step a second: the bar is full when the timer runs out.
        progressBar.setMax(3);
        new SplashTimer(this, 3000L).start();
    }
}
