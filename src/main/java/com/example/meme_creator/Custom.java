/*
 * Tab host screen whose onCreate, as shown, throws an Error as soon as the activity is created.
 */
package com.example.meme_creator;

import android.app.TabActivity;
import android.os.Bundle;
import android.widget.TabHost;

public class Custom extends TabActivity {
	TabHost tabHost;
    Store_Pref pref;
	String val;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle bundle) {
        throw new Error("Unresolved compilation problem: \n" +
        		"\tR cannot be resolved to a variable\n");
    }
}
