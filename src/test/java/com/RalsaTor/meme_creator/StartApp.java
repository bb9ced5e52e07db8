package com.RalsaTor.meme_creator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import meme.generador.memes.R;

/**
 * Starts the app as a device does, from its launcher intent, under Robolectric; prints what the
 * main screen shows and writes a picture of its window to target/main-screen.png.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** The launcher's activity, started from the launcher intent. */
	static ActivityController<? extends Activity> launch() throws Exception {
		// The launcher activity is read from the manifest through this intent, not named here.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("meme.generador.memes");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The grid's images are set by AsyncTasks: they run at once, and their results on settle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		settle();
		return controller;
	}

	/** Runs what the app's background loopers and the main looper have due. */
	static void settle() {
		// Background loopers first, so results they post to the main looper are run by the idle
		// after them.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The entries of the action bar's dropdown. */
	static List<String> dropdown(Activity activity) {
		List<String> entries = new ArrayList<String>();
		// The action bar's dropdown is taken as the first Spinner found in the decor view.
		SpinnerAdapter adapter = find(activity.getWindow().getDecorView(), Spinner.class).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			entries.add(adapter.getItem(i).toString());
		}
		return entries;
	}

	static List<String> gridNames(Activity activity) {
		List<String> names = new ArrayList<String>();
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((Categories) grid.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Depth first in child order; the first match wins, and null means none was found.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		System.out.println("Dropdown: " + dropdown(activity));
		System.out.println("Grid: " + gridNames(activity));
		View window = activity.getWindow().getDecorView();
		// setup() has laid out the window; a zero width or height would make createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The target folder must exist, as FileOutputStream makes no folders; each run overwrites
		// the file.
		FileOutputStream out = new FileOutputStream("target/main-screen.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Window picture: target/main-screen.png");
	}
}
