// Stand-in for the host app's home screen: its content is mNav, the bottom navigation.
package com.whatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class HomeActivity extends Activity {

    public View mNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNav = new View(this);
        setContentView(mNav);
    }
}
