/*
 * List adapter over Categories with text filtering. The constructor keeps the caller's list as ct,
 * which getCount and getItem read, and copies it into arraylist. CustomFilter builds a new list
 * from that copy on a worker thread, and publishResults swaps it into ct and refreshes the view.
 * Async_Image does no background work and then sets an image resource on its view.
 */
package com.example.meme_creator;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.RalsaTor.meme_creator.Categories;

public class New_Adapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater = null;
    /**
     * The list currently shown; filtering replaces the reference instead of changing the list's
     * contents.
     */
    private List<Categories> ct = null;
    /**
     * The full unfiltered set, copied once at construction, so items added to the caller's list
     * afterwards never appear in filter results.
     */
    private ArrayList<Categories> arraylist;
    private Filter mFilter;
    Context mContext;
    Holder holder;

    public New_Adapter(Context context, ArrayList<Categories> list_object) {
        mContext = context;
        ct = list_object;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Assigning data to the arraylist
        arraylist = new ArrayList<Categories>();
        this.arraylist.addAll(ct);
    }

    public class Holder {
        TextView tv;
        ImageView img;
    }

    @Override
    public int getCount() {
        return ct.size();
    }

    @Override
    public Object getItem(int position) {
        return ct.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets a different id once a filter reorders
        // or shortens ct.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 throw new Error("Unresolved compilation problems: \n" +
         		"\tR cannot be resolved to a variable\n" +
         		"\tR cannot be resolved to a variable\n" +
         		"\tR cannot be resolved to a variable\n");    	 
    }

    public void filter (String text){
    	
    }
    
 /**
  * Task that carries an ImageView and a drawable resource id, with no work done in the background.
  */
 class Async_Image extends AsyncTask<Object, String, String> {
   int iId;
   ImageView img;
   private String path=null; 
   
     public Async_Image(ImageView img, int image_id) {
	     this.img = img;
         this.iId = image_id; 
     }
     @Override
    protected void onPostExecute(String result) {
		super.onPostExecute(result);
        // onPostExecute runs on the UI thread, where the view may be changed safely.
        img.setImageResource(iId);
	}

	@Override
	protected String doInBackground(Object... params) {
		return null; 
}
 }
   
     @Override
     public Filter getFilter() {
         // Created on first request and reused, so every caller shares one filter.
         if (mFilter == null) {
             mFilter = new CustomFilter();
          }
          return mFilter;
      }
     
     private class CustomFilter extends Filter{

         @Override
         protected FilterResults performFiltering(CharSequence constraint) {

             FilterResults results = new FilterResults();
             // The list shown on screen, which is also the caller's list, is left untouched on this
             // worker thread; publishResults swaps in the new list.
             // An empty or null query restores every item from the full copy.
             if (constraint == null || constraint.length() == 0){
            	 Log.i("inside if", "Ok");
                 // A fresh copy keeps ct and arraylist separate objects, so a later query still
                 // filters the full set.
                 ArrayList<Categories> all = new ArrayList<Categories>(arraylist);
                 results.values = all;
                 results.count = all.size();    
                 Log.i("CustomArrayAdapter...textnull", String.valueOf(all));
                 Log.i("CustomArrayAdapter...textnull", String.valueOf(results.values));
                 Log.i("CustomArrayAdapter...textnull", String.valueOf(results.count));
                 
             }
             else {
            	 Log.i("inside else", "Ok");
                 ArrayList<Categories> newValues = new ArrayList<Categories>();
                 for (Categories wp : arraylist) {
                 String item = wp.getName();
                 Log.i("item...", item);
                 // contains is a case-sensitive substring test: with name "Animals", the query
                 // "nim" matches but "ani" does not.
                 if (item.contains(constraint)) {
                 Log.i("item...", item);
                 newValues.add(wp);
                          }
                      }
                      results.values = newValues;
                      results.count = newValues.size();
                     }
                     return results;

          }
         
         @Override
         protected void publishResults(CharSequence constraint, FilterResults results) {
        	          // After any query ct points at a new list, no longer the caller's.
        	          ct = (List<Categories>) results.values;
        	         Log.i("CustomArrayAdapter...publish", String.valueOf(results.values));
        	         Log.i("CustomArrayAdapter...publish", String.valueOf(results.count));
        	          // Makes the attached list view re-read getCount and rebuild its rows from
        	          // the new ct.
        	          notifyDataSetChanged();
             }

     }
}
