/*
 * Checks MainActivity's main screen after a launch from the launcher intent: the category
 * dropdown, the grid refilled for each category, the search filter, the rate and photo menu
 * actions, taps that open the editor, and keeping the dropdown choice across recreation. start()
 * launches afresh before every test. settle() is called after each action that refills the grid,
 * so queued image and list work has run before the grid is read.
 */
package com.RalsaTor.meme_creator;

import static com.RalsaTor.meme_creator.StartApp.gridNames;
import static com.RalsaTor.meme_creator.StartApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.SearchView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import meme.generador.memes.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Set by start() for each test; shadow records the activities this activity starts.
	 */
	ActivityController<? extends Activity> controller;
	MainActivity activity;
	ShadowActivity shadow;

	@Before
	public void start() throws Exception {
		controller = StartApp.launch();
		activity = (MainActivity) controller.get();
		shadow = shadowOf(activity);
	}

	@Test
	public void opensOnNewWithSixCategories() {
		assertEquals(Arrays.asList("New", "Animal", "Cartoon", "Rage", "Other", "Advices"), StartApp.dropdown(activity));
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		// The first category holds 26 items. The first grid child is read for its drawable, which
		// needs the image set by the already settled background work.
		assertEquals(26, grid.getAdapter().getCount());
		assertEquals("heee", gridNames(activity).get(0));
		assertEquals(R.drawable.n1, shadowOf(((android.widget.ImageView) grid.getChildAt(0)
				.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void dropdownEntryFillsGridWithItsCategory() {
		// The navigation callback is called directly. Position 1 is Animal, whose first item bears
		// the category's name and whose names may repeat.
		activity.onNavigationItemSelected(1, 1);
		settle();
		assertEquals(Arrays.asList("Animal", "Animal", "Penguin", "Dog", "Tigar", "Dog", "Fish", "Owl",
				"Zebra", "Rebit", "jo baka"), gridNames(activity));
	}

	@Test
	public void searchFiltersByNameAndClearingRestores() {
		RoboMenu menu = new RoboMenu(activity);
		// A RoboMenu is filled through the activity's own menu code to reach its SearchView.
		// Queries are not submitted, so filtering follows text changes.
		activity.onCreateOptionsMenu(menu);
		SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
		search.setQuery("you", false);
		settle();
		assertEquals(Arrays.asList("you", "you"), gridNames(activity));
		search.setQuery("LOL", false);
		settle();
		assertEquals(Arrays.asList("LOL", "LOL"), gridNames(activity));
		// An empty query brings back all 26 items of the current category.
		search.setQuery("", false);
		settle();
		assertEquals(26, gridNames(activity).size());
	}

	@Test
	public void rateOpensMarketOrElseWebPage() {
		// With checkActivities on, starting an intent that resolves nowhere throws. With only the
		// web page resolvable, rating falls back to it; once the market intent resolves too,
		// rating opens that instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=meme.generador.memes"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		activity.onMenuItemSelected(0, new RoboMenuItem(R.id.refresh));
		assertEquals(web.getData(), shadow.getNextStartedActivity().getData());

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=meme.generador.memes"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		activity.onMenuItemSelected(0, new RoboMenuItem(R.id.refresh));
		assertEquals(market.getData(), shadow.getNextStartedActivity().getData());
	}

	/**
	 * Native graphics let the picked photo be created, stored and decoded as real pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickedPhotoOpensEditorAndCancelOpensNothing() {
		activity.onMenuItemSelected(0, new RoboMenuItem(R.id.picture));
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A cancelled pick must start no editor.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		Intent editor = SetMemeTest.pickPhoto(activity);
		assertEquals(Set_Meme.class.getName(), editor.getComponent().getClassName());
		// For a photo, the image extra is 1000 instead of a drawable id, and the text extra holds
		// the picked content uri.
		assertEquals(1000, editor.getIntExtra("Actor_Image", 0));
		assertEquals("content", Uri.parse(editor.getStringExtra("Actor_Text")).getScheme());

		// A uri to a file that does not exist starts no editor.
		activity.onMenuItemSelected(0, new RoboMenuItem(R.id.picture));
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File("missing.png"))));
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void tappingItemOpensEditorOnIt() {
		((GridView) activity.findViewById(R.id.gridView1)).getChildAt(3).performClick();
		Intent editor = shadow.getNextStartedActivity();
		assertEquals(Set_Meme.class.getName(), editor.getComponent().getClassName());
		assertEquals(R.drawable.n4, editor.getIntExtra("Actor_Image", 0));
		assertEquals("ok", editor.getStringExtra("Actor_Text"));
	}

	@Test
	public void dropdownPositionSurvivesRecreation() {
		// Index 3 is Rage. After recreate, both the dropdown index and the grid's contents for it
		// must come back.
		activity.getActionBar().setSelectedNavigationItem(3);
		settle();
		Activity recreated = controller.recreate().get();
		settle();
		assertEquals(3, recreated.getActionBar().getSelectedNavigationIndex());
		assertEquals("Watch Out", gridNames(recreated).get(0));
	}
}
