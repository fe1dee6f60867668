// Stand-in for the host app's Application: hands its context to the theme code once at start.
package com.whatsapp;

import android.app.Application;

import BraleRa.stayhome.socialdistancing.Tools;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Tools.init(this);
    }
}
