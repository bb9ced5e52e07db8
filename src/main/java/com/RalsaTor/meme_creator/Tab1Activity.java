/*
 * Edits the style of one caption, top or bottom as chosen by the Button intent extra, on a screen
 * with a font spinner and sliders for text size and border size. Each control starts from the
 * value stored in Store_Pref for that side. A slider move is written to preferences at once on
 * every change, while the font and its spinner position are saved only when OK is pressed, which
 * then returns RESULT_OK; Cancel just finishes. The spinner's adapter draws each font name in its
 * own typeface, so the list previews the fonts.
 */
package com.RalsaTor.meme_creator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import meme.generador.memes.R;

public class Tab1Activity extends Activity
{
	SeekBar text_size,border_size;
	Spinner sp;
	Button ok,cancel;
	int pos=0;
	/**
	 * Holds "Top" or "Bottom", which picks the set of preference keys that every control reads and
	 * writes.
	 */
	String val;

	/**
	 * Display names saved as the style value, which Set_Meme turns into fonts/<name>.ttf; entry i
	 * pairs with style[i], the same name plus .ttf, so both arrays must keep the same order and
	 * length.
	 */
	String[] spinnerArray = { "C.A. Gatintas","I am Hueca","M.F. Plexus Italic","OneChanceScript-Regular","Qebrada","Simple Print","SurprzeBirthday","U2-Metalona","V-de-vacia-deFharo","Yacimiento ExtraBold Ex"};
	String[] style = { "C.A. Gatintas.ttf","I am Hueca.ttf","M.F. Plexus Italic.ttf","OneChanceScript-Regular.ttf","Qebrada.ttf","Simple Print.ttf","SurprzeBirthday.ttf","U2-Metalona.ttf","V-de-vacia-deFharo.ttf","Yacimiento ExtraBold Ex.ttf"};
	Store_Pref pref;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab1);

		// getStringExtra returns null when the extra is missing, so callers must pass Button; any
		// value other than exactly "Bottom" selects the top caption.
		if(getIntent().getStringExtra("Button").matches("Bottom"))
		{
			val = "Bottom";
		}
		else
		{
			val = "Top";
		}
		Log.i("val..", val);

		text_size = (SeekBar)findViewById(R.id.seekBar1);
		border_size = (SeekBar)findViewById(R.id.seekBar2);
		pref = new Store_Pref(this);
		sp = (Spinner)findViewById(R.id.spinner1);
		ok = (Button)findViewById(R.id.button2);
		cancel = (Button)findViewById(R.id.button1);
		MyAdapter adapter = new MyAdapter(Tab1Activity.this,R.layout.spinner_row, spinnerArray);
		sp.setAdapter(adapter);

		if(val.matches("Top"))
		{
			// The stored position must be numeric, such as the "0" Set_Meme seeds, because
			// parseInt throws on any other text.
			sp.setSelection(Integer.parseInt(pref.get_top_pos()));	
		}
		else
		{
			sp.setSelection(Integer.parseInt(pref.get_bottom_pos()));
		}
	    // Caps text size at 50; progress 25 gives the 25sp default.
	    text_size.setMax(50);

		if(val.matches("Top"))
		{
			text_size.setProgress(Integer.parseInt(pref.get_top_text_size()));	
		}
		else
		{
			text_size.setProgress(Integer.parseInt(pref.get_bottom_text_size()));
		}
		
		// The listener is attached after setProgress, so setting the starting value doesn't write
		// it back to preferences.
		text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{

			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) 
			{    

			}
			// Fires on every step while dragging, and each step commits to disk; the value stays
			// saved even if Cancel is pressed later.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{

				if(val.matches("Top"))
				{
					pref.set_top_text_size(""+progress);
				}
				else
				{
					pref.set_bottom_text_size(""+progress);
				}

			}
		});

		// Border width runs from 0 to 15, with 5 as Set_Meme's starting value.
		border_size.setMax(15);
		
		if(val.matches("Top"))
		{
			border_size.setProgress(Integer.parseInt(pref.get_top_border_size()));	
		}
		else
		{
			border_size.setProgress(Integer.parseInt(pref.get_bottom_border_size()));
		}
		 

		border_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{

			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) 
			{    

			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{

				if(val.matches("Top"))
				{
					pref.set_top_border_size(""+progress);
				}
				else
				{
					pref.set_bottom_border_size(""+progress);
				}
				

			}
		});



		ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Log.i("TAAAG", "3rd activity style.."+sp.getSelectedItem().toString() );

				if(val.matches("Top"))
				{
					// The position restores the spinner next time, and the item text is the font
					// name that Set_Meme loads.
					pref.set_top_pos(""+sp.getSelectedItemPosition());
					pref.set_top_style(sp.getSelectedItem().toString());	
				}
				else
				{
					pref.set_bottom_pos(""+sp.getSelectedItemPosition());
					pref.set_bottom_style(sp.getSelectedItem().toString());
				}
				Log.i("Pref bottom..", pref.get_bottom_style());
				Log.i("Pref bottom..", pref.get_top_style());
				// RESULT_OK tells the caller that styles were chosen; Cancel leaves the default
				// RESULT_CANCELED.
				setResult(RESULT_OK);
				finish();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});

	}
	/**
	 * Shows each entry in its own font, both in the closed spinner and in its drop-down list.
	 */
	public class MyAdapter extends ArrayAdapter<String> 
	{

		public MyAdapter(Context context, int textViewResourceId, String[] objects) 
		{
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) 
		{
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{

			return getCustomView(position, convertView, parent);
		}

		/**
		 * Inflates a new row on each call, ignoring convertView, and loads the typeface from
		 * assets every time; style[position] must name an existing font file, or createFromAsset
		 * throws.
		 */
		public View getCustomView(int position, View convertView,ViewGroup parent)
		{

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.spinner_row, parent, false);
			TextView label = (TextView) row.findViewById(R.id.textView1);
			label.setText(spinnerArray[position]);
			Typeface face =Typeface.createFromAsset(getAssets(),"fonts/" + style[position] );
			label.setTypeface(face);

			return row;
		}
	}
}
