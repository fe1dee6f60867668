// Stand-in for one of the host app's screens.
package com.whatsapp;

import android.app.Activity;

public class ArchivedConversationsActivity extends Activity {
}
