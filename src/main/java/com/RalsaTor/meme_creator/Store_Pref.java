/*
 * Wraps one private SharedPreferences file, App_pref, which holds per-caption settings for the top
 * and bottom text: font name, text colour, border colour, text size, border size and font-list
 * position. Every value is stored as a string, even sizes and positions, so readers must parse
 * them, and each getter returns an empty string when its key is unset. Every instance opens the
 * same file, so values one activity writes are seen by another that creates its own Store_Pref;
 * this is how caption styles pass between screens.
 */
package com.RalsaTor.meme_creator;

import android.content.Context;
import android.content.SharedPreferences;

public class Store_Pref 
{
     /**
      * Kept so open_editor can start a new Editor on it; the getters read from it directly.
      */
     SharedPreferences pref_master;
     SharedPreferences.Editor editor_pref_master;
     Context c;
     
     public Store_Pref(Context con)
     {
    	 c=con;
    	 // In private mode the file is readable only by this app.
    	 pref_master = c.getSharedPreferences("App_pref",Context.MODE_PRIVATE);
     }
     
     /**
      * Each setter call replaces this field with a fresh Editor, so no pending edits carry over
      * between calls.
      */
     public void open_editor()
     {
    	 editor_pref_master = pref_master.edit();
     }
     
     /**
      * Each setter writes one key and calls commit, which saves to disk synchronously before
      * returning; every key below follows the same pattern.
      */
     public void set_top_text_border_color(String color)
     {	
    	 open_editor();
    	 editor_pref_master.putString("border_color_top", color);
    	 editor_pref_master.commit();
     }
     public String get_top_text_border_color()
     {
    	 // Returns "" when unset; callers pass the result to Color.parseColor, which needs a
    	 // colour string such as #000000.
    	 return pref_master.getString("border_color_top", ""); 
     }
     public void set_bottom_text_border_color(String color)
     {	
    	 open_editor();
    	 editor_pref_master.putString("border_color_bottom", color);
    	 editor_pref_master.commit();
     }
     public String get_bottom_text_border_color()
     {
    	 return pref_master.getString("border_color_bottom", "");
     }
     public void set_top_text_color(String color)
     {	
    	 open_editor();
    	 editor_pref_master.putString("text_color_top", color);
    	 editor_pref_master.commit();
     }
     public String get_top_text_color()
     {
    	 return pref_master.getString("text_color_top", "");
     }
     public void set_bottom_text_color(String color)
     {	
    	 open_editor();
    	 editor_pref_master.putString("text_color_bottom", color);
    	 editor_pref_master.commit();
     }
     public String get_bottom_text_color()
     {
    	 return pref_master.getString("text_color_bottom", "");
     }
     public void set_top_style(String style)
     {	
    	 open_editor();
    	 editor_pref_master.putString("style_top", style);
    	 editor_pref_master.commit();
     }
     public String get_top_style()
     {
    	 return pref_master.getString("style_top", "");
     }
     public void set_bottom_style(String style)
     {	
    	 open_editor();
    	 editor_pref_master.putString("style_bottom", style);
    	 editor_pref_master.commit();
     }
     public String get_bottom_style()
     {
    	 return pref_master.getString("style_bottom", "");
     }
     /**
      * Sizes are stored as decimal text such as "25"; Set_Meme parses them with Float.parseFloat
      * and Tab1Activity with Integer.parseInt, so they must be whole numbers.
      */
     public void set_top_text_size(String size)
     {	
    	 open_editor();
    	 editor_pref_master.putString("text_size_top", size);
    	 editor_pref_master.commit();
     }
     public String get_top_text_size()
     {
    	 return pref_master.getString("text_size_top", "");
     }
     public void set_bottom_text_size(String size)
     {	
    	 open_editor();
    	 editor_pref_master.putString("text_size_bottom", size);
    	 editor_pref_master.commit();
     }
     public String get_bottom_text_size()
     {
    	 return pref_master.getString("text_size_bottom", "");
     }
     public void set_top_border_size(String size)
     {	
    	 open_editor();
    	 editor_pref_master.putString("border_size_top", size);
    	 editor_pref_master.commit();
     }
     public String get_top_border_size()
     {
    	 return pref_master.getString("border_size_top", "");
     }
     public void set_bottom_border_size(String size)
     {	
    	 open_editor();
    	 editor_pref_master.putString("border_size_bottom", size);
    	 editor_pref_master.commit();
     }
     public String get_bottom_border_size()
     {
    	 return pref_master.getString("border_size_bottom", "");
     }
     /**
      * Stores the spinner index of the chosen font as text, for example "0" for the first entry;
      * Tab1Activity restores the selection from it.
      */
     public void set_top_pos(String pos)
     {	
    	 open_editor();
    	 editor_pref_master.putString("top_position", pos);
    	 editor_pref_master.commit();
     }
     public String get_top_pos()
     {
    	 return pref_master.getString("top_position", "");
     }
     public void set_bottom_pos(String pos)
     {	
    	 open_editor();
    	 editor_pref_master.putString("bottom_position", pos);
    	 editor_pref_master.commit();
     }
     public String get_bottom_pos()
     {
    	 return pref_master.getString("bottom_position", "");
     }
}
