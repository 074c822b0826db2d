package com.valrolio.qrscanstorage;

import android.app.Application;

import app.ui.listeners.AppOpenAdManager;

public class QrCle extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The splash shows the app-open ad through this manager when its timer runs out.
        appOpenAdManager = new AppOpenAdManager();
    }
}
