/*
 * Hosts three tabs that configure one caption, top or bottom, chosen by the "Button" extra: the
 * text in Tab1Activity, the text color in ColorPickerDialog and the "B.COLOR" tab in Tab3Activity.
 * The same extra is passed to each tab's activity, so all three edit the same caption.
 */
package com.RalsaTor.meme_creator;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import meme.generador.memes.R;

public class Custom extends TabActivity
{
    TabHost tabHost;
    
    String val;
    
    Store_Pref pref;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {  
            super.onCreate(savedInstanceState);  
            
            setContentView(R.layout.custom);
            
            pref = new Store_Pref(this);
            
            // The raw extra is passed on rather than the normalized val, so each tab runs its own
            // test on the same string. It must be present, because matches is called on it.
            String val1 = getIntent().getStringExtra("Button");
           
            if(val1.matches("Bottom"))
            {
            	val = "Bottom";
            	setTitle("Configure Bottom Text");
            }
            else
            	{
            	val = "Top";
            	setTitle("Configure Top Text");
            	}
            
            tabHost = (TabHost)findViewById(android.R.id.tabhost);
            TabHost.TabSpec spec1=tabHost.newTabSpec("First Tab");
            TabHost.TabSpec spec2=tabHost.newTabSpec("Second Tab");
            TabHost.TabSpec spec3=tabHost.newTabSpec("Third tab");

            spec1.setIndicator("Text");
            Intent intent= new Intent(this,Tab1Activity.class);
            intent.putExtra("Button", val1);
            spec1.setContent(intent);

            spec2.setIndicator("T.COLOR");
            Intent intent2= new Intent(this,ColorPickerDialog.class);
            intent2.putExtra("Button", val1);
            spec2.setContent(intent2);

            spec3.setIndicator("B.COLOR");
            Intent intent3= new Intent(this,Tab3Activity.class);
            intent3.putExtra("Button", val1);
            spec3.setContent(intent3);

            // Tabs appear in the order they are added, and the first one added is shown first.
            tabHost.addTab(spec1); 
            tabHost.addTab(spec2); 
            tabHost.addTab(spec3);
    }
}
