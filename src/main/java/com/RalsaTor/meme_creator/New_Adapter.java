/*
 * Shows Categories items in a grid and narrows them by name through a Filter. ct is the list the
 * grid reads from, while arraylist keeps every item as given at construction. The filter always
 * scans arraylist, and publishResults replaces ct with the matches before asking the grid to
 * redraw. getView recycles rows through a Holder stored in the view tag, sets the name and image,
 * and makes a tap start Set_Meme with the item's image id and name.
 */
package com.RalsaTor.meme_creator;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import meme.generador.memes.R;

public class New_Adapter extends BaseAdapter implements Filterable
{

    /**
     * Starts as the caller's own list and is replaced by a fresh list each time a filter result is
     * published; the count, the items and the clicks all read it.
     */
    private List<Categories> ct = null;
    Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Holds the same element objects as the caller's list at construction, so items added to or
     * removed from that list later are not seen when filtering.
     */
    private ArrayList<Categories> arraylist;
    private Filter mFilter;
    
    /**
     * Shared across calls and overwritten by each getView, so it only holds the Holder of the row
     * bound most recently.
     */
    Holder holder;
    
    public New_Adapter(Context context, ArrayList<Categories> list_object) 
    {
            this.mContext = context;
            this.ct = list_object;
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A separate copy, so filtering always starts from all items.
            this.arraylist = new ArrayList<Categories>();
            this.arraylist.addAll(ct);
    }

    public int getCount() {
            return ct.size();
    }

    public Object getItem(int position) 
    {
            return ct.get(position);
    }

    public long getItemId(int position) 
    {
            return position;
    }

    public class Holder
    {
        TextView tv;
        ImageView img;
    }
    
    public View getView(final int position, View convertView, ViewGroup parent) 
    {
            View rowView = convertView;
            // A null convertView means a new row: it is inflated and its Holder is saved in the
            // tag. Otherwise the recycled row's Holder is read back from the tag.
            if(rowView == null)
            {
	            holder = new Holder();
	            rowView = inflater.inflate(R.layout.single_grid_item, null);
	        	holder.tv = (TextView) rowView.findViewById(R.id.textView1);
	            holder.img = (ImageView) rowView.findViewById(R.id.imageView1);
	            rowView.setTag(holder);
            }
            else
            {
            	holder = (Holder)rowView.getTag();
            }
        	
            Log.i("image name...",""+ct.get(position).getName());
            Log.i("image id...",""+ct.get(position).getImage_id());
            
            holder.tv.setText(ct.get(position).getName());
            
            	// doInBackground does no work and returns null, so the task only defers setting
            	// the drawable id to onPostExecute on the UI thread; each bind starts a new task.
            	new Async_Image(holder.img,ct.get(position).getImage_id()).execute();
            	
    		// position is captured when the row is bound, but ct is read at tap time, so a tap
    		// looks up the list that is current at that moment.
    		rowView.setOnClickListener(new View.OnClickListener() 
    		{
        		
        		@Override
        		public void onClick(View v)
				{
				    Log.i("image name...",""+ct.get(position).getName());
				    Log.i("image id...",""+ct.get(position).getImage_id());
			        	
				    Toast.makeText(mContext, "You Clicked "+ct.get(position).getImage_id(), Toast.LENGTH_LONG).show();
			        
				    Intent i4 = new Intent(mContext, Set_Meme.class);
				    
				    i4.putExtra("Actor_Image", ct.get(position).getImage_id());
		        	i4.putExtra("Actor_Text", ct.get(position).getName());
		        	mContext.startActivity(i4);
				    
				}
        	});
            	
            return rowView;
    }
    
    /**
     * Carries an ImageView and a drawable resource id from getView to onPostExecute.
     */
    class Async_Image  extends AsyncTask<Object, String, String>
    {
            private String path = null;
            ImageView img;
            int iId;
            
            public Async_Image(ImageView view , int image_id) 
            {
                    img = view;
                    iId = image_id;
            }

            @Override
            protected void onPostExecute(String result)
            {
                    super.onPostExecute(result);
                    
                    img.setImageResource(iId);
            }

            @Override
            protected String doInBackground(Object... params)
            {
                    return null;
            }
    }
    
    /**
     * Filter runs performFiltering on its worker thread and publishResults on the UI thread.
     */
    private class CustomFilter extends Filter
    {
        
        @Override
        protected FilterResults performFiltering(CharSequence constraint) 
        {
        	FilterResults results = new FilterResults();
            
            // ct is read by the UI while this runs on the filter's worker thread, so it is left
            // untouched here; publishResults swaps in the new list.
            
            // We implement here the filter logic
            if (constraint == null || constraint.length() == 0) 
            {
            	Log.i("inside if","Ok");
               // No filter implemented we return all the list
            	List<Categories> all = new ArrayList<Categories>(arraylist);
            	
                results.values = all;
                results.count = all.size();
                
                Log.i("CustomArrayAdapter...textnull", String.valueOf(all));
                Log.i("CustomArrayAdapter...textnull", String.valueOf(results.values));
                Log.i("CustomArrayAdapter...textnull", String.valueOf(results.count));
            }
            else 
            {
            	Log.i("inside else","Ok");
               // We perform filtering operation
                List<Categories> nList = new ArrayList<Categories>();
                
                String item;
                
                // Items keep their original order; with the constraint "aT", "Cat" and "Bat" match
                // while "Dog" does not.
                for (Categories p : arraylist) 
                {
                	 item = p.getName();
                	 Log.i("item...",item);
                	 
                	 // Matching ignores case, so the lowercased text from the search view finds "Cat".
                	 if(item.toLowerCase().contains(constraint.toString().toLowerCase()))
                	 {
                		 Log.i("item...",item);
                		 nList.add(p);
                	 }
                }
                results.values = nList;
                results.count = nList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,FilterResults results) 
        {
             // Now we have to inform the adapter about the new list filtered
            	ct = (List<Categories>) results.values;
            	Log.i("CustomArrayAdapter...publish", String.valueOf(results.values));
            	Log.i("CustomArrayAdapter...publish", String.valueOf(results.count));
            	// Makes the grid call getCount and getView again, this time against the filtered
            	// ct.
            	notifyDataSetChanged();
        }
        
    }
    
    public void filter(String charText)
    {
    	
    }

	@Override
	public Filter getFilter() {
		 // Built once and reused, so every caller shares one filter instance.
		 if (mFilter == null) {
	            mFilter = new CustomFilter();
	        }
	        return mFilter;
	}
    
}
