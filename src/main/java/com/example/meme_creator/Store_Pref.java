/*
 * Wraps the private SharedPreferences file "App_pref", which holds meme text settings as strings.
 * Top and bottom text have separate keys for border color, text color, style, text size, border
 * size and position. Each setter opens a new editor, stores one key and commits it. Each getter
 * falls back to an empty default when the key was never written.
 */
package com.example.meme_creator;

import android.content.Context;
import android.content.SharedPreferences;

public class Store_Pref {

	Context context;
	SharedPreferences pref_master;
	/**
	 * Replaced by each setter through open_editor, so it holds the editor from the most recent
	 * write.
	 */
	SharedPreferences.Editor editor_pref_master;

	public Store_Pref(Context applicationContext) {
		context = applicationContext;
		// In private mode only this app reads the file.
		pref_master = context.getSharedPreferences("App_pref", Context.MODE_PRIVATE);
	}

	/**
	 * Must run before a put; every setter calls it first so each write starts with a fresh editor.
	 */
	public void open_editor() {
		editor_pref_master = pref_master.edit();
	}

	public void set_top_text_border_color(String color) {
		open_editor();
		editor_pref_master.putString("border_color_top", color);
		// commit writes the change before returning, on the calling thread.
		editor_pref_master.commit();
	}

	public String get_top_text_border_color() {
		// Values come back exactly as stored, with no check that they form a valid color string.
		return pref_master.getString("border_color_top", "");
	}

	public void set_bottom_text_border_color(String color) {
		open_editor();
		editor_pref_master.putString("border_color_bottom", color);
		editor_pref_master.commit();
	}

	public String get_bottom_text_border_color() {
		return pref_master.getString("border_color_bottom", "");
	}

	/**
	 * Text fill color, stored under a key separate from the border color.
	 */
	public void set_top_text_color(String color) {
		open_editor();
		editor_pref_master.putString("text_color_top", color);
		editor_pref_master.commit();
	}

	public String get_top_text_color() {
		return pref_master.getString("text_color_top", "");
	}

	public void set_bottom_text_color(String color) {
		open_editor();
		editor_pref_master.putString("text_color_bottom", color);
		editor_pref_master.commit();
	}

	public String get_bottom_text_color() {
		return pref_master.getString("text_color_bottom", "");
	}

	/**
	 * Style is kept as free text; nothing here limits which values are allowed.
	 */
	public void set_top_style(String style) {
		open_editor();
		editor_pref_master.putString("style_top", style);
		editor_pref_master.commit();
	}

	public String get_top_style() {
		return pref_master.getString("style_top", "");
	}

	public void set_bottom_style(String style) {
		open_editor();
		editor_pref_master.putString("style_bottom", style);
		editor_pref_master.commit();
	}

	public String get_bottom_style() {
		return pref_master.getString("style_bottom", "");
	}

	/**
	 * Sizes are stored as strings, so callers must parse them back into numbers.
	 */
	public void set_top_text_size(String size) {
		open_editor();
		editor_pref_master.putString("text_size_top", size);
		editor_pref_master.commit();
	}

	public String get_top_text_size() {
		return pref_master.getString("text_size_top", "");
	}

	public void set_bottom_text_size(String size) {
		open_editor();
		editor_pref_master.putString("text_size_bottom", size);
		editor_pref_master.commit();
	}

	public String get_bottom_text_size() {
		return pref_master.getString("text_size_bottom", "");
	}

	/**
	 * Border thickness, kept apart from the text size so the two can change independently.
	 */
	public void set_top_border_size(String size) {
		open_editor();
		editor_pref_master.putString("border_size_top", size);
		editor_pref_master.commit();
	}

	public String get_top_border_size() {
		return pref_master.getString("border_size_top", "");
	}

	public void set_bottom_border_size(String size) {
		open_editor();
		editor_pref_master.putString("border_size_bottom", size);
		editor_pref_master.commit();
	}

	public String get_bottom_border_size() {
		return pref_master.getString("border_size_bottom", "");
	}
	
	/**
	 * Position uses its own key naming ("top_position"), unlike the "_top" suffix on the other
	 * keys.
	 */
	public void set_top_pos(String pos) {
		open_editor();
		editor_pref_master.putString("top_position", pos);
		editor_pref_master.commit();
	}

	public String get_top_pos() {
		return pref_master.getString("top_position", "");
	}

	public void set_bottom_pos(String pos) {
		open_editor();
		editor_pref_master.putString("bottom_position", pos);
		editor_pref_master.commit();
	}

	public String get_bottom_pos() {
		return pref_master.getString("bottom_position", "");
	}

}
