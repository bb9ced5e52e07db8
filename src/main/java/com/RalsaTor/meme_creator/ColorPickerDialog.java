/*
 * Lets the user pick the color of the top or bottom caption text and stores it in Store_Pref as a
 * "#RRGGBB" string. onCreate reads the "Button" extra to choose the caption, loads that caption's
 * stored color into the picker, then sets up three listeners. Each touch on the picker writes the
 * current color straight away. OK writes it again, shows the channel values in a toast and returns
 * RESULT_OK, while Cancel only closes, so colors written by touches stay stored.
 */
package com.RalsaTor.meme_creator;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.chiralcode.colorpicker.ColorPicker;

import meme.generador.memes.R;

public class ColorPickerDialog extends Activity 
{

	private ColorPicker colorPicker;
	Button ok,cancel;
	Store_Pref pref;
	Tab3Activity tab3;
	String val;
	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.tab2);
		
		tab3 = new Tab3Activity();
		
		// Only an extra exactly equal to "Bottom" selects the bottom caption; any other value
		// selects the top one.
		if(getIntent().getStringExtra("Button").matches("Bottom"))
			val = "Bottom";
		else
			val = "Top";
		
		pref = new Store_Pref(this);
		colorPicker = (ColorPicker)findViewById(R.id.colorPicker);
		
		ok = (Button)findViewById(R.id.button2);
		cancel = (Button)findViewById(R.id.button1);
		
		 // Color.parseColor needs the stored value in a form such as "#RRGGBB", which is the form
		 // both listeners write.
		 if(val.matches("Top"))
	     colorPicker.setColor(Color.parseColor(pref.get_top_text_color()));
		 else
	     colorPicker.setColor(Color.parseColor(pref.get_bottom_text_color()));
	     
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
		        int color = colorPicker.getColor();
		        Log.i("color..",""+color);
		         String rgb =  "R: "+Color.red(color)+" B: "+Color.blue(color)+" G: "+Color.green(color);
		         // Masking drops the alpha byte so six hex digits remain, e.g. 0xFF00FF00 gives
		         // "#00FF00".
		         String hexColor = String.format("#%06X", (0xFFFFFF & color));
		         Log.i("color..",""+hexColor);
		         
		         if(val.matches("Top"))
		     	        pref.set_top_text_color(hexColor);
		     	        else
		     	        pref.set_bottom_text_color(hexColor);
		         
		        
		        Toast.makeText(ColorPickerDialog.this,rgb, Toast.LENGTH_SHORT).show();
		        setResult(RESULT_OK);
		        
		        finish();
			}
		});
		
		colorPicker.setOnTouchListener(new View.OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				Log.i("inside...","touch");
				
				int color = colorPicker.getColor();
		        String hexColor = String.format("#%06X", (0xFFFFFF & color));
				
		        
		        if(val.matches("Top"))
		        pref.set_top_text_color(hexColor);
		        else
		        pref.set_bottom_text_color(hexColor);
				
				// Returning false leaves the event to the picker itself, so it still handles the
				// touch.
				return false;
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				finish();	
			}
		});
	}
}
