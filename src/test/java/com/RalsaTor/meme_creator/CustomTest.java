/*
 * Drives the Custom settings screen the way the editor reaches it. A click on a caption's settings
 * control starts Custom, and each of Custom's three tabs is then built from the intent its tab
 * spec holds. The helpers chain in that order (fromGrid, then custom, then tab), so every tab
 * works on the same preferences the editor reads back. The tests check the tab labels and targets,
 * and check that the text tab and both colour tabs write font, sizes and colours into Store_Pref.
 * They also check that the editor applies these settings to its captions once a result comes back.
 */
package com.RalsaTor.meme_creator;

import static com.RalsaTor.meme_creator.SetMemeTest.fromGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.chiralcode.colorpicker.ColorPicker;

import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import meme.generador.memes.R;

@RunWith(RobolectricTestRunner.class)
public class CustomTest {
	/**
	 * Indexed by the tab number passed to tab(). Lookup is by exact string, so these must match
	 * Custom's tags letter for letter, including the lower-case "t" of the third.
	 */
	static final String[] TAGS = {"First Tab", "Second Tab", "Third tab"};

	/** Custom as the editor's settings control (setting1 or setting2) starts it. */
	static Custom custom(Set_Meme editor, int setting) {
		// The click only records the started intent, and getNextStartedActivity consumes it, so
		// each call builds a new Custom from the intent that names the caption.
		editor.findViewById(setting).performClick();
		return Robolectric.buildActivity(Custom.class, shadowOf(editor).getNextStartedActivity()).setup().get();
	}

	/** The activity of the Custom tab with the given tag, started with the tab's intent. */
	static <T extends Activity> T tab(Custom custom, Class<T> type, int tag) {
		TabHost host = (TabHost) custom.findViewById(android.R.id.tabhost);
		// The content intent carries Custom's "Button" extra, so the tab activity built from it
		// works on the same caption as Custom.
		Intent intent = shadowOf(shadowOf(host).getSpecByTag(TAGS[tag])).getContentAsIntent();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Builds an event at (0, 0) with no meta state. In ColorPicker, colorAt(0, 0) gives hue 0,
	 * saturation 0 / half = 0 and value 1, which is white. This is what the colour tabs are
	 * expected to store after a touch.
	 */
	static void touch(ColorPicker picker, int action) {
		long now = SystemClock.uptimeMillis();
		picker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	@Test
	public void customIsTitledAndHandsItsCaptionToThreeTabs() throws Exception {
		Set_Meme editor = fromGrid();
		assertEquals("Configure Top Text", custom(editor, R.id.setting1).getTitle());
		// Custom is started a second time on the same editor, now from setting2, and its title
		// follows the caption.
		Custom custom = custom(editor, R.id.setting2);
		assertEquals("Configure Bottom Text", custom.getTitle());
		String[] labels = {"Text", "T.COLOR", "B.COLOR"};
		// In tag order: text settings, text colour, then outline colour, as the colour tests below
		// use them.
		Class<?>[] tabs = {Tab1Activity.class, ColorPickerDialog.class, Tab3Activity.class};
		TabHost host = (TabHost) custom.findViewById(android.R.id.tabhost);
		for (int i = 0; i < 3; i++) {
			TabHost.TabSpec spec = shadowOf(host).getSpecByTag(TAGS[i]);
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertEquals(tabs[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
			assertEquals("Bottom", shadowOf(spec).getContentAsIntent().getStringExtra("Button"));
		}
	}

	@Test
	public void textTabStoresFontSizeAndOutlineWidth() throws Exception {
		Set_Meme editor = fromGrid();
		// Store_Pref on the editor's context reaches the preferences the tabs write. Position 4 is
		// stored first so the spinner is seen to open on the stored choice rather than on 0.
		Store_Pref pref = new Store_Pref(editor);
		pref.set_bottom_pos("4");
		Tab1Activity text = tab(custom(editor, R.id.setting2), Tab1Activity.class, 0);
		Spinner spinner = (Spinner) text.findViewById(R.id.spinner1);
		assertEquals(4, spinner.getSelectedItemPosition());
		assertEquals(10, spinner.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			TextView row = (TextView) spinner.getAdapter().getView(i, null, spinner);
			// Each of the ten rows is drawn in the typeface loaded from fonts/<row text>.ttf.
			assertEquals("fonts/" + row.getText() + ".ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
		}
		SeekBar size = (SeekBar) text.findViewById(R.id.seekBar1);
		SeekBar outline = (SeekBar) text.findViewById(R.id.seekBar2);
		// Size runs 0 to 50 and starts at 25; outline runs 0 to 15 and starts at 5. These are the
		// defaults SetMemeTest reads.
		assertEquals(50, size.getMax());
		assertEquals(25, size.getProgress());
		assertEquals(15, outline.getMax());
		assertEquals(5, outline.getProgress());
		// Moving a seek bar writes at once, as a decimal string, before any button is pressed.
		size.setProgress(12);
		outline.setProgress(9);
		assertEquals("12", pref.get_bottom_text_size());
		assertEquals("9", pref.get_bottom_border_size());

		// Only OK (button2) stores the spinner. Position 2 stores its font name, and the top
		// caption's style keeps its default, so only the bottom caption's keys change.
		spinner.setSelection(2);
		text.findViewById(R.id.button2).performClick();
		assertEquals("2", pref.get_bottom_pos());
		assertEquals("M.F. Plexus Italic", pref.get_bottom_style());
		assertEquals("C.A. Gatintas", pref.get_top_style());
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		assertTrue(text.isFinishing());

		// button1 also closes the tab; no result code is checked for it.
		text = tab(custom(editor, R.id.setting2), Tab1Activity.class, 0);
		text.findViewById(R.id.button1).performClick();
		assertTrue(text.isFinishing());
	}

	/** Opens a colour tab for the top caption on a stored colour, picks by touch, then by OK. */
	static void colorTab(Class<? extends Activity> type, int tag, int pickerId,
			BiConsumer<Store_Pref, String> store, Function<Store_Pref, String> stored) throws Exception {
		Set_Meme editor = fromGrid();
		Store_Pref pref = new Store_Pref(editor);
		// Stored before the tab opens, so the picker must start on this colour.
		store.accept(pref, "#123456");
		Activity tab = tab(custom(editor, R.id.setting1), type, tag);
		ColorPicker picker = (ColorPicker) tab.findViewById(pickerId);
		assertEquals(Color.parseColor("#123456"), picker.getColor());
		// A touch stores its colour at once, without OK: the white at (0, 0) replaces "#123456".
		touch(picker, MotionEvent.ACTION_DOWN);
		touch(picker, MotionEvent.ACTION_UP);
		assertEquals("#FFFFFF", stored.apply(pref));

		// setColor alone stores nothing. OK then writes the picker's colour as "#RRGGBB", so
		// Color.BLUE becomes "#0000FF".
		picker.setColor(Color.BLUE);
		tab.findViewById(R.id.button2).performClick();
		assertEquals("#0000FF", stored.apply(pref));
		assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());
		assertTrue(tab.isFinishing());
	}

	@Test
	public void textColourTabStoresPickedColour() throws Exception {
		// Tag 1 is the text colour tab; the outline colour tab below is tag 2, with its own picker
		// id.
		colorTab(ColorPickerDialog.class, 1, R.id.colorPicker, Store_Pref::set_top_text_color, Store_Pref::get_top_text_color);
	}

	@Test
	public void outlineColourTabStoresPickedColour() throws Exception {
		colorTab(Tab3Activity.class, 2, R.id.colorPicker3, Store_Pref::set_top_text_border_color,
				Store_Pref::get_top_text_border_color);
	}

	@Test
	public void editorAppliesEachCaptionsSettingsOnReturn() throws Exception {
		Set_Meme editor = fromGrid();
		Tab1Activity text = tab(custom(editor, R.id.setting2), Tab1Activity.class, 0);
		((Spinner) text.findViewById(R.id.spinner1)).setSelection(4);
		((SeekBar) text.findViewById(R.id.seekBar1)).setProgress(12);
		text.findViewById(R.id.button2).performClick();
		Activity color = tab(custom(editor, R.id.setting1), ColorPickerDialog.class, 1);
		((ColorPicker) color.findViewById(R.id.colorPicker)).setColor(Color.GREEN);
		color.findViewById(R.id.button2).performClick();
		// The settings are in Store_Pref only; the editor applies them once it receives Custom's
		// OK result, delivered here by hand.
		shadowOf(editor).receiveResult(new Intent(editor, Custom.class), Activity.RESULT_OK, null);

		TextView top = (TextView) editor.findViewById(R.id.top_text);
		TextView bottom = (TextView) editor.findViewById(R.id.bottom_text);
		assertEquals("Top Text", top.getText().toString());
		assertEquals("fonts/C.A. Gatintas.ttf", shadowOf(top.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("fonts/Qebrada.ttf", shadowOf(bottom.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(Color.GREEN, top.getCurrentTextColor());
		// The bottom colour was never changed, so it stays white, and the top font keeps its
		// default.
		assertEquals(Color.WHITE, bottom.getCurrentTextColor());
		// getTextSize is in pixels; dividing by scaledDensity gives sp, so the top keeps 25 and
		// the bottom shows the 12 set on its seek bar.
		assertEquals(25f, top.getTextSize() / top.getResources().getDisplayMetrics().scaledDensity, 0.01);
		assertEquals(12f, bottom.getTextSize() / bottom.getResources().getDisplayMetrics().scaledDensity, 0.01);
	}
}
