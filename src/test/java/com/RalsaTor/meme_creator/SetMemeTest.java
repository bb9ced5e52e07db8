/*
 * Tests the Set_Meme editor, opened with the intent MainActivity starts for a grid item or for a
 * picked photo. Covered: default captions and stored settings, the refresh control, turning the
 * image with the arrows, saving a PNG, sharing it, opening Custom per caption, leaving the screen,
 * and drawing each caption's outline into the saved picture. fromGrid, pickPhoto and open are
 * shared with CustomTest and MainActivityTest. saved() does the save click itself and decodes the
 * one file it expects to find.
 */
package com.RalsaTor.meme_creator;

import static com.RalsaTor.meme_creator.StartApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import meme.generador.memes.R;

@RunWith(RobolectricTestRunner.class)
public class SetMemeTest {

	/** Set_Meme started with the intent that MainActivity sends for the grid's fourth item, "ok". */
	static Set_Meme fromGrid() throws Exception {
		MainActivity main = (MainActivity) StartApp.launch().get();
		((GridView) main.findViewById(R.id.gridView1)).getChildAt(3).performClick();
		// Building the editor from the intent MainActivity started keeps the extras it set.
		return open(shadowOf(main).getNextStartedActivity());
	}

	/** Picks a 30x20 photo, red on its left half, through MainActivity's menu; returns the intent that it starts then. */
	static Intent pickPhoto(MainActivity main) {
		main.onMenuItemSelected(0, new RoboMenuItem(R.id.picture));
		// The photo is blue at 30x20, and the clip paints only its left 15 columns red. Once
		// turned, which corner is red shows the direction.
		Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		Canvas half = new Canvas(photo);
		half.clipRect(0, 0, 15, 20);
		half.drawColor(Color.RED);
		// insertImage stores the bitmap through the content resolver and returns a content uri
		// string.
		Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(main.getContentResolver(), photo, "p", null));
		// Answers MainActivity's pick request with that uri; MainActivity then starts the editor,
		// read on the next line.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
		return shadowOf(main).getNextStartedActivity();
	}

	static Set_Meme open(Intent intent) {
		Set_Meme editor = Robolectric.buildActivity(Set_Meme.class, intent).setup().get();
		// Runs queued work so the meme view holds its image before a test reads it.
		settle();
		return editor;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Bitmap meme(Activity editor) {
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.meme)).getDrawable()).getBitmap();
	}

	static Bitmap saved(Activity editor) {
		editor.findViewById(R.id.imageView4).performClick();
		// After one save click, the folder must hold exactly one .png file.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Meme_Creator").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".png"));
		return BitmapFactory.decodeFile(files[0].getPath());
	}

	@Test
	public void opensItemWithDefaultCaptions() throws Exception {
		Set_Meme editor = fromGrid();
		ImageView meme = (ImageView) editor.findViewById(R.id.meme);
		assertEquals(R.drawable.n4, shadowOf(meme.getDrawable()).getCreatedFromResId());
		for (int id : new int[] {R.id.top_text, R.id.bottom_text}) {
			TextView caption = (TextView) editor.findViewById(id);
			assertEquals(Color.WHITE, caption.getCurrentTextColor());
			assertEquals("fonts/C.A. Gatintas.ttf", shadowOf(caption.getTypeface()).getFontDescription().getFamilyName());
		}
		assertEquals("Top Text", text(editor, R.id.top_text));
		assertEquals("Bottom Text", text(editor, R.id.bottom_text));
		Store_Pref pref = new Store_Pref(editor);
		// Opening the editor already stores defaults: a black outline colour, size 25, outline
		// width 5 and position 0.
		assertEquals("#000000", pref.get_bottom_text_border_color());
		assertEquals("25", pref.get_top_text_size());
		assertEquals("5", pref.get_bottom_border_size());
		assertEquals("0", pref.get_top_pos());
	}

	@Test
	public void refreshShowsTypedTextAndPlaceholderOnlyBeforeFocus() throws Exception {
		Set_Meme editor = fromGrid();
		((EditText) editor.findViewById(R.id.editText1)).setText("Hello");
		// imageView3 refreshes the captions: the typed top text shows, while the untouched bottom
		// field keeps its placeholder.
		editor.findViewById(R.id.imageView3).performClick();
		assertEquals("Hello", text(editor, R.id.top_text));
		assertEquals("Bottom Text", text(editor, R.id.bottom_text));
		// Once editText2 has had focus, refresh shows its actual text, which is empty here.
		editor.findViewById(R.id.editText2).requestFocus();
		editor.findViewById(R.id.imageView3).performClick();
		assertEquals("", text(editor, R.id.bottom_text));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void arrowsTurnDrawableAndPhoto() throws Exception {
		Set_Meme editor = fromGrid();
		// imageView1 and imageView2 turn the image opposite ways. One turn takes the width to 64
		// (the former height), and the next turns it back to 96.
		editor.findViewById(R.id.imageView1).performClick();
		assertEquals(64, meme(editor).getWidth());
		editor.findViewById(R.id.imageView2).performClick();
		assertEquals(96, meme(editor).getWidth());

		editor = open(pickPhoto((MainActivity) StartApp.launch().get()));
		editor.findViewById(R.id.imageView1).performClick();
		editor.findViewById(R.id.imageView2).performClick();
		// Two opposite turns cancel out, so pixel (0, 0) lies in the red left half again.
		assertTrue(Color.red(meme(editor).getPixel(0, 0)) > 200);
		editor.findViewById(R.id.imageView2).performClick();
		// One more turn swaps the sides: 30x20 becomes 20x30.
		assertEquals(20, meme(editor).getWidth());
		assertEquals(30, meme(editor).getHeight());
	}

	@Test
	public void saveWritesContentAsPng() throws Exception {
		Set_Meme editor = fromGrid();
		Bitmap png = saved(editor);
		assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());
		// The PNG has the size of the content view, so it is a picture of that view.
		assertEquals(editor.findViewById(R.id.content).getWidth(), png.getWidth());
		assertEquals(editor.findViewById(R.id.content).getHeight(), png.getHeight());
	}

	@Test
	public void shareSendsSavedFileAndNothingWhenSavingFails() throws Exception {
		Set_Meme editor = fromGrid();
		File folder = new File(Environment.getExternalStorageDirectory(), "Meme_Creator");
		// A plain file where the folder should be makes saving fail. Sharing must then start
		// nothing and must not show the saved message.
		assertTrue(folder.createNewFile());
		editor.findViewById(R.id.imageView5).performClick();
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertFalse("Image Saved to SD Card".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(folder.delete());
		editor.findViewById(R.id.imageView5).performClick();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND whose stream uri points to a real file written into the
		// Meme_Creator folder.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(file.isFile());
		assertEquals("Meme_Creator", file.getParentFile().getName());
	}

	@Test
	public void settingsOpenCustomForEachCaption() throws Exception {
		Set_Meme editor = fromGrid();
		editor.findViewById(R.id.setting1).performClick();
		Intent top = shadowOf(editor).getNextStartedActivity();
		editor.findViewById(R.id.setting2).performClick();
		Intent bottom = shadowOf(editor).getNextStartedActivity();
		assertEquals(Custom.class.getName(), top.getComponent().getClassName());
		assertEquals("Top", top.getStringExtra("Button"));
		assertEquals("Bottom", bottom.getStringExtra("Button"));
	}

	@Test
	public void upGoesHomeAndBackClearsSettings() throws Exception {
		Set_Meme editor = fromGrid();
		editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		Intent home = shadowOf(editor).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Up must return to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Back clears the stored caption settings; two of the keys are read back to show it.
		editor.onBackPressed();
		Store_Pref pref = new Store_Pref(editor);
		assertEquals("", pref.get_top_style());
		assertEquals("", pref.get_bottom_text_color());
	}

	/**
	 * Native graphics are needed so the saved PNG holds real rendered pixels to count.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedPngShowsEachCaptionsOutline() throws Exception {
		Set_Meme editor = fromGrid();
		((EditText) editor.findViewById(R.id.editText1)).setText("MEME");
		Store_Pref pref = new Store_Pref(editor);
		// The top outline is red at width 6; the bottom outline is blue at width 0, which must
		// draw nothing.
		pref.set_top_text_border_color("#FF0000");
		pref.set_top_border_size("6");
		pref.set_bottom_text_border_color("#0000FF");
		pref.set_bottom_border_size("0");
		// Stored settings reach the captions only when the editor gets Custom's result, so one is
		// delivered by hand before saving.
		editor.findViewById(R.id.setting1).performClick();
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, null);
		settle();
		Bitmap png = saved(editor);
		// Counts exact colours: red from the top outline, white from the caption fill, and blue,
		// which must stay at 0 since the bottom outline width is 0.
		int red = 0, blue = 0, white = 0;
		for (int y = 0; y < png.getHeight(); y++) {
			for (int x = 0; x < png.getWidth(); x++) {
				int c = png.getPixel(x, y);
				red += c == Color.RED ? 1 : 0;
				blue += c == Color.BLUE ? 1 : 0;
				white += c == Color.WHITE ? 1 : 0;
			}
		}
		assertTrue(red > 100);
		assertTrue(white > 100);
		assertEquals(0, blue);
	}
}
