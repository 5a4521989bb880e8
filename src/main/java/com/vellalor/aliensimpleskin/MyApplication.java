/*
 * Starts loading the app-open ad once, when the application process is created.
 */
package com.vellalor.aliensimpleskin;

import android.app.Application;

import com.vellalor.aliensimpleskin.config.AppOpenManager;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
