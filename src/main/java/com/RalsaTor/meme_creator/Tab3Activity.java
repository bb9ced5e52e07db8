/*
 * Lets the user pick a border color for either the top or the bottom meme text and saves it
 * through pref as a "#RRGGBB" string. onCreate reads the "Button" extra to choose the side, loads
 * the saved color into the picker, then attaches three listeners. Touching the picker saves the
 * color. OK saves it again, shows its RGB parts in a toast and finishes with RESULT_OK. Cancel
 * only closes the screen, so a color already saved by a touch stays saved.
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

public class Tab3Activity extends Activity {
    /**
     * Either "Top" or "Bottom", fixed in onCreate; every save picks its key from this value.
     */
    String val;
    private ColorPicker colorPicker;
    Button ok;
    Button cancel;
    Store_Pref pref;

    @SuppressWarnings("deprecation")
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3);
    	// matches needs the whole string to equal "Bottom", so any other value, such as "bottom",
    	// selects the top text.
    	if (getIntent().getStringExtra("Button").matches("Bottom")) {
            val="Bottom";
    	}
    	else
        {
        	val="Top";
        }
        colorPicker = (ColorPicker)findViewById(R.id.colorPicker3);
        pref = new Store_Pref(this);
        ok = (Button)findViewById(R.id.button2);
        cancel = (Button)findViewById(R.id.button1);
        if (val.matches("Top")) {
        	 colorPicker.setColor(Color.parseColor(pref.get_top_text_border_color()));
        }
        else{
        	colorPicker.setColor(Color.parseColor(pref.get_bottom_text_border_color()));
        }
        ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                int c =  colorPicker.getColor();
                
                Log.i("color..", ""+c);
                String toast =
                        "R: "+ Color.red(c) + " B: "+ Color.blue(c) +" G: "+ Color.green(c);
                // The mask drops the alpha byte and %06X pads to six hex digits, so opaque red
                // 0xFFFF0000 (-65536) becomes "#FF0000".
                String hex = String.format("#%06X", (0xFFFFFF & c));
                Log.i("color..", ""+hex);
                if (val.matches("Top")) {
                    pref.set_top_text_border_color(hex);
                }
                else
                {
                    pref.set_bottom_text_border_color(hex);
                }
                Toast.makeText(Tab3Activity.this,
                        toast, Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();

            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               finish();
            }
        });
        colorPicker.setOnTouchListener(new View.OnTouchListener() {

            // A touch listener runs before the picker's own touch handling, so getColor here gives
            // the color from before this event. OK then stores the final choice.
            public boolean onTouch(View v, MotionEvent event) {

                int c =  colorPicker.getColor();

                String hex = String.format("#%06X", (0xFFFFFF & c));
                if (val.matches("Top")) {
                    pref.set_top_text_border_color(hex);
                }
                else {
                    pref.set_bottom_text_border_color(hex);
                }
                // Returning false leaves the event unconsumed, so the picker still handles the
                // drag itself.
                return false;
            }
        });
    }
}
