/*
 * Builds a meme editor screen that shows an image, chosen either by drawable id or by URI, under
 * top and bottom captions that the user can type, restyle, rotate beneath, save as a PNG and
 * share. onCreate seeds caption style values into Store_Pref and then opens a styling screen with
 * startActivityForResult; onActivityResult reads the same preferences back and reapplies font,
 * size, colour and stroke. Two angle fields move together on every arrow tap, and each tap
 * redecodes the source image, so each rotation is absolute rather than added to the last. Saving
 * draws the content layout into a bitmap and writes it to a file, and sharing reuses the file that
 * saving sets. Pressing Back blanks the stored style values and shows an interstitial ad.
 */
package com.RalsaTor.meme_creator;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import meme.generador.memes.R;

import samples.test.MyTextView;

public class Set_Meme extends Activity  
{
	Store_Pref pref; 
	MyTextView my_tv,my_top_tv;
	InterstitialAd interstitial;
	AdRequest adRequest;
	EditText edt_top,edt_bottom;
	ImageView img_left_arrow,img_right_arrow,img_refresh,img_save,img_share,img_meme,btn_top,btn_bottom;
	TextView tv_top,tv_bottom;
	/**
	 * Set when either caption field gains or loses focus, and never cleared; while it is true, an
	 * empty field leaves its label blank instead of restoring the placeholder text.
	 */
	Boolean flag=false;
	/**
	 * Holds the drawable resource id from the launching intent, or 1000 when image_name holds a
	 * URI string instead.
	 */
	int image_id;
	String image_name;
	/**
	 * Holds the last file written by captureImage; the share handler reads it.
	 */
	File file;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_meme);
		// The ad is requested here so that it may have loaded by the time onBackPressed shows it.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
		
		pref = new Store_Pref(this);
		Intent i = getIntent();	
		
		edt_top = (EditText)findViewById(R.id.editText1);
		edt_bottom = (EditText)findViewById(R.id.editText2);
		
		img_left_arrow = (ImageView)findViewById(R.id.imageView1);
		img_right_arrow = (ImageView)findViewById(R.id.imageView2);
		img_refresh = (ImageView)findViewById(R.id.imageView3);
		img_save = (ImageView)findViewById(R.id.imageView4);
		img_share = (ImageView)findViewById(R.id.imageView5);
		img_meme = (ImageView)findViewById(R.id.meme);
		tv_top = (TextView)findViewById(R.id.top_text);
		tv_bottom = (TextView)findViewById(R.id.bottom_text);
		btn_top = (ImageView)findViewById(R.id.setting1);
		btn_bottom = (ImageView)findViewById(R.id.setting2);
			
		Log.i("image id",""+image_id);
		
		// Falls back to the launcher icon when the intent carries no Actor_Image extra.
		image_id = i.getIntExtra("Actor_Image", R.drawable.ic_launcher);
		image_name = i.getStringExtra("Actor_Text");

		Log.i("image id",""+image_id);
		
		// 1000 marks an image given by URI instead of a drawable resource
		if(image_id==1000)
		{
			Log.i("Enter...set_meme",image_name);
			img_meme.setImageURI(Uri.parse(image_name));
			Log.i("Enter...","Ok");
		}
		else
		{
		img_meme.setImageResource(image_id);
		}
		Log.i("image id",""+image_id);
		 
		tv_top.setText("Top Text");
		tv_bottom.setText("Bottom Text");
		// Both captions start in the first font of Tab1Activity's list; the stored name becomes
		// the asset path fonts/<name>.ttf, so it must match a file in assets.
		pref.set_top_style("C.A. Gatintas");
		pref.set_bottom_style("C.A. Gatintas");
		String Top_Style = pref.get_top_style();
		String Bottom_Style = pref.get_bottom_style();
		
		Typeface top_face = Typeface.createFromAsset(getAssets(),"fonts/"+Bottom_Style+".ttf");
		Typeface bottom_face = Typeface.createFromAsset(getAssets(),"fonts/"+Top_Style+".ttf");
		
		tv_bottom.setTypeface(bottom_face);
		tv_top.setTypeface(top_face);
		
		// Color.parseColor accepts #RRGGBB, so "#FFFFFF" gives white text.
		pref.set_top_text_color("#FFFFFF");
		pref.set_bottom_text_color("#FFFFFF");
		String top_color = pref.get_top_text_color();
		String bottom_color = pref.get_bottom_text_color();
		
		tv_bottom.setTextColor(Color.parseColor(bottom_color));
		tv_top.setTextColor(Color.parseColor(top_color));
		
		// The border colours, stroke widths and sizes are only stored here; onActivityResult later
		// parses them with Color.parseColor, Integer.parseInt and Float.parseFloat, so they must
		// hold valid strings by then.
		pref.set_top_text_border_color("#000000");
		pref.set_bottom_text_border_color("#000000");
		
		pref.set_top_border_size("5");
		pref.set_bottom_border_size("5");
		
		pref.set_top_text_size("25");
		pref.set_bottom_text_size("25");
		
		// Spinner position 0 matches the "C.A. Gatintas" style stored above, so the picker opens
		// on the font in use.
		pref.set_top_pos("0");
		pref.set_bottom_pos("0");
		
		// hasFocus is not checked, so the label is cleared both when the field gains focus and
		// when it loses it; because flag is shared, focusing either field suppresses the
		// placeholders for both.
		edt_top.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				 tv_top.setText("");
				 flag = true;
			}
		}); 
		edt_bottom.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{	
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				tv_bottom.setText("");
				flag = true;
			}
		});
		btn_top.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				// The Button extra tells the opened screen which caption to style, and
				// Tab1Activity reads this same key; onActivityResult never checks request code
				// 1008.
				Intent i = new Intent(getApplicationContext(),Custom.class);
				i.putExtra("Button", "Top");
				startActivityForResult(i,1008);
			}
		});
		btn_bottom.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{	
				
				Intent i = new Intent(getApplicationContext(),Custom.class);
				i.putExtra("Button", "Bottom");
				startActivityForResult(i,1008);
			}
		});
		
		img_left_arrow.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				// l_degree and r_degree turn by the same step, so each arrow continues from the
				// rotation left by the other. Starting at 360 and 0, one left tap gives l=270, r=-90.
				l_degree-=90;
				r_degree -=90;
				// A URI image can't be decoded by resource id, so every tap reopens it through the
				// content resolver.
				if(image_id!=1000)
				{
				img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeResource(getResources(), image_id),l_degree));
				}
				else
				{
					Uri uri =Uri.parse(image_name); 
					try {
						InputStream in = getContentResolver().openInputStream(uri);
						img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeStream(in),l_degree));
						in.close();
					} catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
				// Only the left angle wraps here: four left taps take l from 360 down to 0, where
				// it resets to 360, while r reaches -360 and keeps falling, and Matrix accepts
				// negative angles.
				if(l_degree==0)
				{
					l_degree = 360;
				}
			}
		});
		img_right_arrow.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				
				r_degree +=90;
				l_degree+=90;
				if(image_id!=1000)
				{
				img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeResource(getResources(), image_id),r_degree));
				}
				else
				{
					Uri uri =Uri.parse(image_name); 
					try {
						InputStream in = getContentResolver().openInputStream(uri);
						img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeStream(in),r_degree));
						in.close();
					} catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
				// Four right taps take r from 0 to 360, where it resets to 0, while l climbs to
				// 720; both angles stay equal modulo 360, so either arrow shows the same
				// orientation.
				if(r_degree==360)
				{
					r_degree = 0;
				}
			}
		});
		img_refresh.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// Copies typed text into the labels; an empty field restores the placeholder only
				// while flag is still false, and otherwise the label stays as it is.
				Log.i("text",edt_top.getText().toString());
				if(edt_top.getText().toString().equals(""))
				{
					if(flag == false)
					{
					tv_top.setText("Top Text");
					}	
				}
				else
				{
					tv_top.setText(edt_top.getText());
				}

				if(edt_bottom.getText().toString().equals(""))
				{
					if(flag == false)
					{
						tv_bottom.setText("Bottom Text");
					}	
				}
				else
				{
					tv_bottom.setText(edt_bottom.getText());
				}
			}
		});
		img_save.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				
				// The returned name is not needed here, because captureImage shows its own success
				// or failure toast.
				captureImage();
				
			}
		});
		img_share.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// Sharing relies on captureImage having set file first; nothing is shared if
				// writing failed.
				if (captureImage() == null) return;
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				Uri screenshotUri = Uri.fromFile(file);
				sharingIntent.setType("image/*");
				sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharingIntent, "Share image using"));
			}
		});
	}
	
	 /**
	  * l_degree starts one full turn ahead of r_degree, so both describe the same orientation.
	  */
	 float l_degree = 360.0f;
     float r_degree = 0.0f;

	 

	@Override
	public void onBackPressed() 
	{

		super.onBackPressed();
		// These style values are emptied on exit; onCreate writes them again on the next launch
		// before anything parses them.
		pref.set_bottom_border_size("");
		pref.set_bottom_style("");
		pref.set_bottom_text_border_color("");
		pref.set_bottom_text_color("");
		pref.set_bottom_text_size("");
		pref.set_top_border_size("");
		pref.set_top_style("");
		pref.set_top_text_border_color("");
		pref.set_top_text_color("");
		pref.set_top_text_size("");
		interstitial.loadAd(adRequest);
		// show displays the interstitial only if an ad has finished loading.
		interstitial.show();
	}



	/**
	 * Returns a new bitmap of src turned clockwise by degree, with filtering on, and leaves src
	 * unchanged; at 90 or 270 degrees a 400x300 source comes back as 300x400.
	 */
	public Bitmap rotateImage(Bitmap src, float degree) 
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	/**
	 * Name of the last PNG that captureImage wrote, which is also its return value.
	 */
	String imagename;

	/**
	 * Renders what the content layout currently shows, captions included, so the saved image
	 * matches the screen at its on-screen pixel size. It returns the file name, or null when
	 * opening or writing the file fails.
	 */
	private String captureImage()
	{

		Calendar cal= Calendar.getInstance();
		RelativeLayout rlt = (RelativeLayout)findViewById(R.id.content);

		// Width and height come from the layout, so it must already be laid out; ARGB_8888 keeps
		// an alpha channel.
		Bitmap bitmap = Bitmap.createBitmap(rlt.getWidth(), rlt.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas b = new Canvas(bitmap);
		rlt.draw(b);
		        
		File filepath = Environment.getExternalStorageDirectory();
		File dir = new File(filepath.getAbsolutePath() + "/Meme_Creator/");
		// mkdirs returns false when the folder already exists, so its result is not checked;
		// opening the stream below reports any real failure.
		dir.mkdirs();

		// The millisecond timestamp gives each save its own file name.
		imagename = "image"+cal.getTimeInMillis()+".png";
		file = new File(dir, imagename);
		OutputStream out = null; 
		try{ out = new FileOutputStream(file);
		// PNG is lossless, so the quality argument 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); 
		out.flush(); out.close();
		// The toast is shown only once the file has been written.
		Toast.makeText(Set_Meme.this,"Image Saved to SD Card",Toast.LENGTH_SHORT).show();

		} 
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(Set_Meme.this,"Image could not be saved",Toast.LENGTH_SHORT).show();
			return null;
		}
		finally
		{
			// Closing again after a successful close does no harm, and this also closes the stream
			// when compress or flush threw.
			try { if (out != null) out.close(); } catch (IOException e) { e.printStackTrace(); }
		}

		return imagename;
	}

	/**
	 * Runs on return from the styling screen whatever the request or result code; it rebuilds the
	 * captions from the edit fields and then reapplies every stored style for both sides.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		Log.i("TAAAG", "1st activity - onActivityResult");

		String top = edt_top.getText().toString();
		String bottom = edt_bottom.getText().toString();

		// matches("") is true only for an empty string, so this is an emptiness test.
		if(!top.matches(""))
		{ 
			tv_top.setText(edt_top.getText());  
		}
		else
		{
			if(flag)
			{
				tv_top.setText("");
			}
			else
			{
				tv_top.setText("Top Text");
			}
		}
		if(!bottom.matches(""))
		{ 
			tv_bottom.setText(edt_bottom.getText());  
		}
		else
		{
			if(flag)
			{
				tv_bottom.setText("");
			}
			else
			{
				tv_bottom.setText("Bottom Text");
			}
		}	
		String Top_Style = pref.get_top_style();
		String Bottom_Style = pref.get_bottom_style();

		// createFromAsset throws when no asset has this name, so the stored style names must match
		// font files.
		Typeface top_face = Typeface.createFromAsset(getAssets(),"fonts/"+Top_Style+".ttf");
		Typeface bottom_face = Typeface.createFromAsset(getAssets(),"fonts/"+Bottom_Style+".ttf");

		tv_bottom.setTypeface(bottom_face);
		tv_top.setTypeface(top_face); 


		String top_color = pref.get_top_text_color();
		String bottom_color = pref.get_bottom_text_color();

		String top_border_color = pref.get_top_text_border_color();
		String bottom_border_color = pref.get_bottom_text_border_color();


		// These are the same views as tv_bottom and tv_top, cast to MyTextView for its stroke
		// setters, so the layout must declare them as MyTextView or the cast fails.
		my_tv  = (MyTextView)findViewById(R.id.bottom_text); 
		my_top_tv = (MyTextView)findViewById(R.id.top_text); 

		// The stroke width seeded as "5" arrives here as text and must be a whole number for
		// parseInt.
		my_tv.set_stroke(Integer.parseInt(pref.get_bottom_border_size()));
		my_tv.set_bt_stroke_color(Color.parseColor(bottom_border_color));
		// invalidate forces a redraw so the new stroke takes effect.
		my_tv.invalidate();

		my_top_tv.set_stroke(Integer.parseInt(pref.get_top_border_size()));
		my_top_tv.set_bt_stroke_color(Color.parseColor(top_border_color));
		my_top_tv.invalidate();


		// setTextSize with a float uses sp units, so the stored "25" becomes 25sp.
		tv_top.setTextSize(Float.parseFloat(pref.get_top_text_size()));
		tv_bottom.setTextSize(Float.parseFloat(pref.get_bottom_text_size()));

		tv_bottom.setTextColor(Color.parseColor(bottom_color));
		tv_top.setTextColor(Color.parseColor(top_color));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.second_main, menu);

		// Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
		ActionBar ab = getActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(R.string.app_name);
		ab.show();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) 
	{
		switch (menuItem.getItemId()) 
		{
		case android.R.id.home:
			Intent homeIntent = new Intent(this, MainActivity.class);
			// With CLEAR_TOP, if MainActivity is already in the task the activities above it are
			// closed, so up goes back to it rather than stacking a new copy.
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			break;
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
