/*
 * Shows meme templates in a grid, one category at a time, picked from a dropdown in the action
 * bar, and starts meme editing either from a template or from a photo the user picks. onCreate
 * fills parallel arrays of captions, drawable ids and resource uri strings for each category, then
 * sets up the dropdown, the grid and the ads. onNavigationItemSelected turns the chosen category's
 * arrays into Categories objects in the shared list_object and puts a new New_Adapter on the grid.
 * The search box filters whichever adapter was put there last. A picked photo is decoded, saved to
 * the media store, and its uri is passed to Set_Meme.
 */
package com.RalsaTor.meme_creator;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import k.gcm.lib.ServerUtilities;

import meme.generador.memes.R;

public class MainActivity extends FragmentActivity implements
		ActionBar.OnNavigationListener {

	/**
	 * The serialization (saved instance state) Bundle key representing the
	 * current dropdown position.
	 */
	private static final String STATE_SELECTED_NAVIGATION_ITEM = "selected_navigation_item";
	/**
	 * Request code passed to startActivityForResult for the photo picker; onActivityResult acts
	 * only on results that carry this code.
	 */
	private static final int SELECT_PHOTO = 100;
	CustomAdapter adapter;
	/**
	 * The grid's current adapter. It is replaced on every dropdown selection, and the search
	 * listeners in onCreateOptionsMenu filter whichever instance is current.
	 */
	New_Adapter adapter2;
	/**
	 * The grid of this activity instance, set each time onCreate runs.
	 */
	GridView gv;
	/**
	 * Caption arrays, one per category. For each category, entry i of the captions, of the
	 * matching _Images array and of the matching Url_ array together describe one grid tile.
	 */
	String[] Actor, Animal, Cartoon, Rage, Other, Advices, New;
	Integer[] Actor_Images, Animal_Images, Cartoon_Images, Rage_Images,
			Other_Images, Advices_Images, New_Images;
	/**
	 * Each entry is an android.resource uri string naming a drawable in this package. It is stored
	 * in a Categories object next to the caption and drawable id with the same index.
	 */
	String[] Url_Animal, Url_Cartoon, Url_Rage, Url_Other, Url_Advices, Url_New;
	ArrayList<String> ActorList;
	/**
	 * The one list reused by every category. It is cleared and refilled on each dropdown selection
	 * and then handed to the new adapter.
	 */
	ArrayList<Categories> list_object;
	ArrayList<Integer> ActorImages;
	/**
	 * The interstitial's request, built once in onCreate and loaded again by onBackPressed. The
	 * banner builds its own request instead.
	 */
	AdRequest adRequest;
	Context context;
	/**
	 * Created in onCreate with a listener that shows the ad as soon as it loads, so every loadAd
	 * call on it leads to the ad being shown.
	 */
	InterstitialAd interstitial;
	ArrayList prgmName;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs every time the activity is created, including when it is recreated after a
		// configuration change, so everything below is rebuilt each time.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 ServerUtilities.registerWithGCM(getApplicationContext()); // Registration of GCM

		// Pans the window rather than resizing it when the soft keyboard opens, for example while
		// typing in the search box, so the grid keeps its size.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		list_object = new ArrayList<Categories>();

		// Every category array, this one included, ends with the same "jo baka" entry, which pairs
		// with R.drawable.jobaka as the last item in each image array.
		Actor = new String[] { "SRK", "Pavan", "Abhi", "Bhai", "Amitahbh",
				"Akki", "Vivek", "Johanny", "Prince", "Raj", "Don", "jo baka" };
		Animal = new String[] { "Animal", "Animal", "Penguin", "Dog", "Tigar",
				"Dog", "Fish", "Owl", "Zebra", "Rebit", "jo baka" };
		Cartoon = new String[] { "tom and jerry", "jerry", "Cartoon-1",
				"Cartoon-2", "Cat", "mickey mouse", "Cartoon", "Cartoon",
				"Cat", "Funny", "jo baka" };
		Rage = new String[] { "Watch Out", "Hmm..", "Ha..Haa", "Baby",
				"That it", "Eating time", "Oufff..", "OK Sir", "Derp", "Girl",
				"FAP", "Fell like Sir", "Oh no..", "Forever Alone", "LOL",
				"help me", "not again", "Yes you can do it..", "Bond", "Hmm",
				"That's it", "Okay Guy", "Nothing", "Trall Face", "PFF",
				"jo baka" };
		Other = new String[] { "Hay", "Not again", "owl", "Duc",
				"Back in my day", "Hi..", "Kill me", "Yo..", "Hay..", "Kill ",
				"Gamer Kid", "Workout", "Confessin", "Confessin",
				"Best of luck", "Comeon", "Good Guy Greg", "Good Guy",
				"Old is Gold", "LOL", "LOL", "Jesus Say..", "LOL",
				"Look Son", "Kids", "jo baka" };
		Advices = new String[] { "Admiral Ackbar", "Advice Dog", "God",
				"Hitler", "Homer", "Logic", "Alf Stewart", "School Boy",
				"Annoyin Facebook", "Jone Chicken", "Cat", "Ash Pedreiro",
				"Bil Oreilly", "Cat", "Cat", "Dweller", "Chill Out",
				"Confucius Says", "Wolf", "Girl", "MUsic", "Best of luck",
				"Cat", "Fat Girl", "Rock", "jo baka" };
		
		// Holds 26 captions, matched by New_Images and Url_New, which also have 26 entries each;
		// the dropdown's first entry shows this category.
		New = new String[]{"heee","you", "you","ok" , "hey", "Okay" ,"Spider sleeping","Hay boy","Oh realy","My Phone","China Girl","On Moon",
				"Angry", "Old is Gold","MY Work", "Time to work", "Run", "Animal", "LOL","LOL","Magic","Chrome","DO or Die", "Okay","What Time?", "jo baka"};
		
		// Holds 11 uris, one for each of the 11 Animal captions and 11 Animal_Images entries. The
		// navigation loop indexes all three arrays with the same i.
		Url_Animal = new String[] {
				"android.resource://com.RalsaTor.meme_creator/drawable/animal1",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal2",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal3",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal4",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal5",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal6",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal7",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal8",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal9",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal10",
				"android.resource://com.RalsaTor.meme_creator/drawable/a11" };

		Url_Cartoon = new String[] {
				"android.resource://com.RalsaTor.meme_creator/drawable/animal1",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal2",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal3",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal4",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal5",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal6",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal7",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal8",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal9",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal10",
				"android.resource://com.RalsaTor.meme_creator/drawable/a11",
				 };

		// Holds 26 uris, matching the 26 Rage captions and the 26 Rage_Images ids.
		Url_Rage = new String[] {
				"android.resource://com.RalsaTor.meme_creator/drawable/animal1",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal2",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal3",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal4",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal5",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal6",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal7",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal8",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal9",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal10",
				"android.resource://com.RalsaTor.meme_creator/drawable/a11",
				"android.resource://com.RalsaTor.meme_creator/drawable/a12",
				"android.resource://com.RalsaTor.meme_creator/drawable/a13",
				"android.resource://com.RalsaTor.meme_creator/drawable/a14",
				"android.resource://com.RalsaTor.meme_creator/drawable/a15",
				"android.resource://com.RalsaTor.meme_creator/drawable/a16",
				"android.resource://com.RalsaTor.meme_creator/drawable/a17",
				"android.resource://com.RalsaTor.meme_creator/drawable/a18",
				"android.resource://com.RalsaTor.meme_creator/drawable/a19",
				"android.resource://com.RalsaTor.meme_creator/drawable/a20",
				"android.resource://com.RalsaTor.meme_creator/drawable/a21",
				"android.resource://com.RalsaTor.meme_creator/drawable/a22",
				"android.resource://com.RalsaTor.meme_creator/drawable/a23",
				"android.resource://com.RalsaTor.meme_creator/drawable/a24",
				"android.resource://com.RalsaTor.meme_creator/drawable/a25",
				"android.resource://com.RalsaTor.meme_creator/drawable/a26",
				 };
		Url_Other = new String[] {
				"android.resource://com.RalsaTor.meme_creator/drawable/animal1",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal2",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal3",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal4",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal5",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal6",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal7",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal8",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal9",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal10",
				"android.resource://com.RalsaTor.meme_creator/drawable/a11",
				"android.resource://com.RalsaTor.meme_creator/drawable/a12",
				"android.resource://com.RalsaTor.meme_creator/drawable/a13",
				"android.resource://com.RalsaTor.meme_creator/drawable/a14",
				"android.resource://com.RalsaTor.meme_creator/drawable/a15",
				"android.resource://com.RalsaTor.meme_creator/drawable/a16",
				"android.resource://com.RalsaTor.meme_creator/drawable/a17",
				"android.resource://com.RalsaTor.meme_creator/drawable/a18",
				"android.resource://com.RalsaTor.meme_creator/drawable/a19",
				"android.resource://com.RalsaTor.meme_creator/drawable/a20",
				"android.resource://com.RalsaTor.meme_creator/drawable/a21",
				"android.resource://com.RalsaTor.meme_creator/drawable/a22",
				"android.resource://com.RalsaTor.meme_creator/drawable/a23",
				"android.resource://com.RalsaTor.meme_creator/drawable/a24",
				"android.resource://com.RalsaTor.meme_creator/drawable/a25",
				"android.resource://com.RalsaTor.meme_creator/drawable/a26",
				 };
		
		// Holds 26 uris, matching the 26 Advices captions and the 26 Advices_Images ids.
		Url_Advices = new String[] {
				"android.resource://com.RalsaTor.meme_creator/drawable/a1",
				"android.resource://com.RalsaTor.meme_creator/drawable/a2",
				"android.resource://com.RalsaTor.meme_creator/drawable/a3",
				"android.resource://com.RalsaTor.meme_creator/drawable/a4",
				"android.resource://com.RalsaTor.meme_creator/drawable/a5",
				"android.resource://com.RalsaTor.meme_creator/drawable/a6",
				"android.resource://com.RalsaTor.meme_creator/drawable/a7",
				"android.resource://com.RalsaTor.meme_creator/drawable/a8",
				"android.resource://com.RalsaTor.meme_creator/drawable/a9",
				"android.resource://com.RalsaTor.meme_creator/drawable/a10",
				"android.resource://com.RalsaTor.meme_creator/drawable/a11",
				"android.resource://com.RalsaTor.meme_creator/drawable/a12",
				"android.resource://com.RalsaTor.meme_creator/drawable/a13",
				"android.resource://com.RalsaTor.meme_creator/drawable/a14",
				"android.resource://com.RalsaTor.meme_creator/drawable/a15",
				"android.resource://com.RalsaTor.meme_creator/drawable/a16",
				"android.resource://com.RalsaTor.meme_creator/drawable/a17",
				"android.resource://com.RalsaTor.meme_creator/drawable/a18",
				"android.resource://com.RalsaTor.meme_creator/drawable/a19",
				"android.resource://com.RalsaTor.meme_creator/drawable/a20",
				"android.resource://com.RalsaTor.meme_creator/drawable/a21",
				"android.resource://com.RalsaTor.meme_creator/drawable/a22",
				"android.resource://com.RalsaTor.meme_creator/drawable/a23",
				"android.resource://com.RalsaTor.meme_creator/drawable/a24",
				"android.resource://com.RalsaTor.meme_creator/drawable/a25",
				"android.resource://com.RalsaTor.meme_creator/drawable/a26",
				};
		
		Url_New = new String[] {
				"android.resource://com.RalsaTor.meme_creator/drawable/animal1",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal2",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal3",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal4",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal5",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal6",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal7",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal8",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal9",
				"android.resource://com.RalsaTor.meme_creator/drawable/animal10",
				"android.resource://com.RalsaTor.meme_creator/drawable/a11",
				"android.resource://com.RalsaTor.meme_creator/drawable/a12",
				"android.resource://com.RalsaTor.meme_creator/drawable/a13",
				"android.resource://com.RalsaTor.meme_creator/drawable/a14",
				"android.resource://com.RalsaTor.meme_creator/drawable/a15",
				"android.resource://com.RalsaTor.meme_creator/drawable/a16",
				"android.resource://com.RalsaTor.meme_creator/drawable/a17",
				"android.resource://com.RalsaTor.meme_creator/drawable/a18",
				"android.resource://com.RalsaTor.meme_creator/drawable/a19",
				"android.resource://com.RalsaTor.meme_creator/drawable/a20",
				"android.resource://com.RalsaTor.meme_creator/drawable/a21",
				"android.resource://com.RalsaTor.meme_creator/drawable/a22",
				"android.resource://com.RalsaTor.meme_creator/drawable/a23",
				"android.resource://com.RalsaTor.meme_creator/drawable/a24",
				"android.resource://com.RalsaTor.meme_creator/drawable/a25",
				"android.resource://com.RalsaTor.meme_creator/drawable/a26",
				 };
		// ******************************* Show Intertitial
		// **********************************

		interstitial = new InterstitialAd(MainActivity.this);
		// The interstitial's ad unit id comes from a string resource, so it can be changed without
		// editing code.
		interstitial.setAdUnitId(getResources().getString(
				R.string.adUnitId_intersitial));

		// Kept in a field so that onBackPressed can load the interstitial again with the same
		// request.
		adRequest = new AdRequest.Builder().build();
		// The ad is shown once it has loaded; show() before that displays nothing.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(adRequest);
		interstitial.show();

		// ***********************Image
		// Declaration*********************************
		Actor_Images = new Integer[] {

		R.drawable.actor1, R.drawable.actor2, R.drawable.actor3,
				
				R.drawable.actor4, R.drawable.actor5, R.drawable.actor6,
				R.drawable.actor7, R.drawable.actor8, R.drawable.actor9,
				R.drawable.actor10, R.drawable.actor11,R.drawable.jobaka };

		// Holds 11 ids, one for each Animal caption; a shorter array would make the navigation
		// loop throw ArrayIndexOutOfBoundsException.
		Animal_Images = new Integer[] {
				R.drawable.animal1,
				R.drawable.animal2,
				R.drawable.animal3, R.drawable.animal4, R.drawable.animal5,
				R.drawable.animal6, R.drawable.animal7, R.drawable.animal8,
				R.drawable.animal9, R.drawable.animal10, R.drawable.jobaka };

		Cartoon_Images = new Integer[] { R.drawable.cartoon1,
				R.drawable.cartoon2, R.drawable.cartoon3, R.drawable.cartoon4,
				R.drawable.cartoon5, R.drawable.cartoon6, R.drawable.cartoon7,
				R.drawable.cartoon8, R.drawable.cartoon9, R.drawable.cartoon10, R.drawable.jobaka };

		Rage_Images = new Integer[] {

		R.drawable.r1, R.drawable.r2, R.drawable.r3, R.drawable.r4,
				R.drawable.r5, R.drawable.r6, R.drawable.r7, R.drawable.r8,
				R.drawable.r9, R.drawable.r10, R.drawable.r11, R.drawable.r12,
				R.drawable.r13, R.drawable.r14, R.drawable.r15, R.drawable.r16,
				R.drawable.r17, R.drawable.r18, R.drawable.r19, R.drawable.r20,
				R.drawable.r21, R.drawable.r22, R.drawable.r23, R.drawable.r24,
				R.drawable.r25,R.drawable.jobaka 

		};

		Other_Images = new Integer[] {

		R.drawable.o1, R.drawable.o2, R.drawable.o3, R.drawable.o4,
				R.drawable.o5, R.drawable.o6, R.drawable.o7, R.drawable.o8,
				R.drawable.o9, R.drawable.o10, R.drawable.o11, R.drawable.o12,
				R.drawable.o13, R.drawable.o14, R.drawable.o15, R.drawable.o16,
				R.drawable.o17, R.drawable.o18, R.drawable.o19, R.drawable.o20,
				R.drawable.o21, R.drawable.o22, R.drawable.o23, R.drawable.o24,
				R.drawable.o25, R.drawable.jobaka

		};

		Advices_Images = new Integer[] {
				
				R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4,
				R.drawable.a5,R.drawable.a6,R.drawable.a7,R.drawable.a8,
				R.drawable.a9,R.drawable.a10,R.drawable.a11,R.drawable.a12,
				R.drawable.a13,R.drawable.a14,R.drawable.a15,R.drawable.a16,
				R.drawable.a17,R.drawable.a18,R.drawable.a19,R.drawable.a20,
				R.drawable.a21,R.drawable.a22, R.drawable.a23,R.drawable.a24,
				R.drawable.a25,R.drawable.jobaka
		};
		
		
		New_Images = new Integer[] {
				
				R.drawable.n1,R.drawable.n2,R.drawable.n3,R.drawable.n4,
				R.drawable.n5,R.drawable.n6,R.drawable.n7,R.drawable.n8,
				R.drawable.n9,R.drawable.n10,R.drawable.n11,R.drawable.n12,
				R.drawable.n13,R.drawable.n14,R.drawable.n15,R.drawable.n16,
				R.drawable.n17,R.drawable.n18,R.drawable.n19,R.drawable.n20,
				R.drawable.n21,R.drawable.n22, R.drawable.n23,R.drawable.n24,R.drawable.n25,R.drawable.jobaka
		};

		
		// Set up the action bar to show a dropdown list.
		final ActionBar actionBar = getActionBar();
		// Hides the title so the category dropdown takes its place in the action bar.
		actionBar.setDisplayShowTitleEnabled(false);
		// List navigation mode makes the action bar show the dropdown. Selecting an entry calls
		// onNavigationItemSelected on this activity, which is registered as the callback just
		// below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		// Set up the dropdown list navigation in the action bar.
		actionBar.setListNavigationCallbacks(

		// Specify a SpinnerAdapter to populate the dropdown list.
				new ArrayAdapter<String>(getActionBarThemedContextCompat(),
						android.R.layout.simple_list_item_1,
						android.R.id.text1, new String[] {
								getString(R.string.title_section2),
								getString(R.string.title_section3),
								getString(R.string.title_section4),
								getString(R.string.title_section5),
								getString(R.string.title_section6),
								getString(R.string.title_section7), }), this);

		ActorList = new ArrayList<String>();
		ActorImages = new ArrayList<Integer>();
		// Must be set before any dropdown selection, because onNavigationItemSelected calls
		// setAdapter on it.
		gv = (GridView) findViewById(R.id.gridView1);
	

		// ************************ Banner Ads ****************************

		AdView adView = (AdView) findViewById(R.id.adView);

		// This local request is used only by the banner. It hides the adRequest field within this
		// method, and the field still holds the interstitial's request.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	/**
	 * Handles the two action bar items this activity defines and passes any other item to the
	 * superclass through onOptionsItemSelected. It returns true for the items it handled.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		
		
		
		case R.id.refresh:
			// The store page is looked up by this app's package name. If no installed app handles
			// the market: scheme, ActivityNotFoundException sends the user to the same page on the
			// web instead.
			String appName = getPackageName();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appName)));
			} catch (ActivityNotFoundException anfe) {
				// Show Google Play view
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ appName)));
			}
			result = true;
			break;
		case R.id.picture:

			// Asks any installed picker for one image; the result comes back in onActivityResult
			// under SELECT_PHOTO.
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, SELECT_PHOTO);

			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Shows a short toast; onActivityResult uses it when a picked image cannot be decoded.
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Backward-compatible version of {@link ActionBar#getThemedContext()} that
	 * simply returns the {@link android.app.Activity} if
	 * <code>getThemedContext</code> is unavailable.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private Context getActionBarThemedContextCompat() {
		// On API 14 and above the dropdown is inflated with the action bar's themed context, so
		// its rows match the action bar's style. Older versions use the activity itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return getActionBar().getThemedContext();
		} else {
			return this;
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restore the previously serialized current dropdown position.
		if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
			getActionBar().setSelectedNavigationItem(
					savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Serialize the current dropdown position.
		outState.putInt(STATE_SELECTED_NAVIGATION_ITEM, getActionBar()
				.getSelectedNavigationIndex());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Links the search view to this activity's searchable configuration, looked up through its
		// component name.
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

		SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {

		    @Override
		    public boolean onQueryTextChange(String newText) {
		        // this is your adapter that will be filtered

		    	String s = newText.toLowerCase();
		        // Filters the adapter most recently set by onNavigationItemSelected, so search
		        // only reaches the category now shown.
		        adapter2.getFilter().filter(s);

		        System.out.println("on text chnge text: "+s);
		        return true;
		    }

		    @Override
		    public boolean onQueryTextSubmit(String query) {
		        // this is your adapter that will be filtered
		    
		        adapter2.getFilter().filter(query);
		        System.out.println("on query submit: "+query);
		        return true;
		    }
		};
		searchView.setOnQueryTextListener(textChangeListener); 
		
		
		return true;
	}

	/**
	 * Puts a new DummySectionFragment in the container and then rebuilds the grid for the chosen
	 * category. Both steps happen on every selection, even if the same entry is picked again.
	 */
	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		// When the given dropdown item is selected, show its contents in the
		// container view.
		Fragment fragment = new DummySectionFragment();
		Bundle args = new Bundle();
		// The fragment receives the one-based section number: dropdown position 0 becomes section
		// 1.
		args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, position + 1);
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment).commit();
		
		    // Maps the one-based position to a category: 1 New, 2 Animal, 3 Cartoon, 4 Rage, 5
		    // Other, 6 Advices. The dropdown has six entries, so each of its positions is handled.
		    int pos = position + 1;
			if (pos == 1) {
				list_object.clear();
				// The caption array's length sets the loop count. The image and uri arrays are
				// read with the same index, so they must be at least as long as the caption array.
				for(int i=0;i<New.length;i++)
				{
					
					Categories ct  =new Categories(New[i],New_Images[i],Url_New[i]);
					list_object.add(ct);
				}
				// A new adapter is made for the refilled list, which resets any search filter
				// applied to the previous category.
				adapter2 = new New_Adapter(MainActivity.this, list_object);
				gv.setAdapter(adapter2); 

	
			} else if (pos == 2) {
				
				list_object.clear();
				// Animal has 11 captions, so this builds 11 Categories and the grid shows 11
				// tiles.
				for(int i=0;i<Animal.length;i++)
				{
					
					Categories ct  =new Categories(Animal[i],Animal_Images[i],Url_Animal[i]);
					list_object.add(ct);
				}

				adapter2 = new New_Adapter(MainActivity.this, list_object);
				gv.setAdapter(adapter2); 

		
			}
			else if (pos == 3) {
				list_object.clear();
				for(int i=0;i<Cartoon.length;i++)
				{
					
					Categories ct  =new Categories(Cartoon[i],Cartoon_Images[i],Url_Cartoon[i]);
					list_object.add(ct);
				}

				adapter2 = new New_Adapter(MainActivity.this, list_object);
				gv.setAdapter(adapter2); 

		
		
			}
			else if (pos == 4) {
				
				list_object.clear();
				for(int i=0;i<Rage.length;i++)
				{
					
					Categories ct  =new Categories(Rage[i],Rage_Images[i],Url_Rage[i]);
					// Logs each index as the Rage list is built, 0 through 25 for its 26 entries.
					Log.i("item", ""+i);
					list_object.add(ct);
				}

				adapter2 = new New_Adapter(MainActivity.this, list_object);
				gv.setAdapter(adapter2); 

		
			}
			else if (pos == 5) {
				
				
				list_object.clear();
				for(int i=0;i<Other.length;i++)
				{
					
					Categories ct  =new Categories(Other[i],Other_Images[i],Url_Other[i]);
					list_object.add(ct);
				}

				adapter2 = new New_Adapter(MainActivity.this, list_object);
				gv.setAdapter(adapter2); 

		
			}
			else if (pos == 6) {
				list_object.clear();
				for(int i=0;i<Advices.length;i++)
				{
					
					Categories ct  =new Categories(Advices[i],Advices_Images[i],Url_Advices[i]);
					list_object.add(ct);
				}

				adapter2 = new New_Adapter(MainActivity.this, list_object);
				gv.setAdapter(adapter2); 

		
			}
	
		// Returning true tells the action bar that the selection was handled.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// Only a SELECT_PHOTO result that comes back with RESULT_OK does anything; a cancelled
		// pick or any other request code falls through with no effect.
		switch (requestCode) {
		case SELECT_PHOTO:
			if (resultCode == RESULT_OK) {
				Uri selectedImage = imageReturnedIntent.getData();
				InputStream imageStream = null;
				// If the uri cannot be opened, the exception is logged, imageStream remains null
				// and no bitmap is decoded.
				try {
					// Opens the picked content through the content resolver; the returned uri may
					// point to any app's content provider.
					imageStream = getContentResolver()
							.openInputStream(selectedImage);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				Bitmap yourSelectedImage = BitmapFactory
						.decodeStream(imageStream);
				// The stream is closed as soon as it has been decoded, because the rest of the
				// flow uses only the bitmap.
				try {
					if (imageStream != null) imageStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If decoding fails, the user sees a toast and break leaves the switch, so
				// Set_Meme is not started.
				if (yourSelectedImage == null) {
					showToast("The picked image could not be opened");
					break;
				}
				
				// The bitmap is saved to the media store so that Set_Meme can receive it as a uri
				// string instead of as a bitmap.
				Uri tempUri = getImageUri(getApplicationContext(), yourSelectedImage);
				

				Log.i("Enter...", "Ok");
				// Set_Meme gets the picked photo as a uri string under Actor_Text, together with
				// the fixed number 1000 under Actor_Image.
				Intent i = new Intent(MainActivity.this, Set_Meme.class);
				i.putExtra("Actor_Image", 1000);
				i.putExtra("Actor_Text", tempUri.toString());
				startActivity(i);
				Log.i("uri...", tempUri+"");

			
				

			}
		}
	}

	// ****************Show Insterstitial Ads on Back Press
	// *********************

	@Override
	public void onBackPressed() {
		// The back press is handed to the framework first, and the interstitial is loaded after
		// that; the listener set in onCreate shows it once it has loaded.
		super.onBackPressed();

		// Reloads the interstitial with the request stored in onCreate; the onAdLoaded listener
		// set there shows the ad once it arrives.
		interstitial.loadAd(adRequest);
		interstitial.show();

	}

	// **********************Image get

	public Uri getImageUri(Context inContext, Bitmap inImage) {
	  ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	  inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	  // Adds the bitmap to the device's media store titled "Title" with no description and returns
	  // the new entry's content uri as a string. Each call adds a new entry, even for the same
	  // image.
	  String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
	  return Uri.parse(path);
	}
	
	// ********************************Dummy Section
	// ************************************
	/**
	 * A placeholder fragment representing a section of the app.
	 */
	public static class DummySectionFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a fragment.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";
		/**
		 * The framework recreates fragments through a public no-argument constructor, so this
		 * constructor must stay.
		 */
		public DummySectionFragment() {

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			// Inflates the same layout for every section, whatever section number the fragment was
			// given. The category content itself is in the activity's grid.
			return inflater.inflate(R.layout.fragment_main_dummy,
					container, false);

		}

	}

}
