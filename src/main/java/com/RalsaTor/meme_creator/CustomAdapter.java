/*
 * Feeds a grid from two index-aligned lists, captions and drawable resource ids, inflating
 * single_grid_item for each cell. Tapping a cell toasts its id and starts Set_Meme with the id as
 * "Actor_Image" and the caption as "Actor_Text".
 */
package com.RalsaTor.meme_creator;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import meme.generador.memes.R;

public class CustomAdapter extends BaseAdapter
{
	
	ArrayList<String> ActorList;
	
	  ArrayList<Integer> ActorImages;
	  
	Context context;
	
	/**
	 * Each adapter keeps the inflater of the context that it was built with.
	 */
	private LayoutInflater inflater = null;
	
	/**
	 * Both lists are read by position, so the image list must have at least as many entries as the
	 * name list, whose size is the item count.
	 */
	public CustomAdapter(MainActivity mainActivity, ArrayList<String> Actor_List, ArrayList<Integer> Actor_Images) 
	{
		this.ActorList = Actor_List;
		context = mainActivity;
		ActorImages = Actor_Images;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	@Override
	public int getCount() 
	{
			return ActorList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// Returns the position itself rather than an entry from either list.
		return position;
	}

	@Override
		public long getItemId(int position) 
		{
		
		return position;
	}
	
    public class Holder
    {
        TextView tv;
        ImageView img;
    }
    @Override
  	public View getView(final int position, View convertView, ViewGroup parent) 
  	{
    	Holder holder = new Holder();
    	// A new row is inflated on every call and convertView is not reused, so the Holder only
    	// groups the two views for this call.
    	View  rowView = inflater.inflate(R.layout.single_grid_item, null);
    	holder.tv = (TextView) rowView.findViewById(R.id.textView1);
        holder.img = (ImageView) rowView.findViewById(R.id.imageView1);
        holder.tv.setText(ActorList.get(position));
        holder.img.setImageResource(ActorImages.get(position));
        
		// The listener captures the final position, so a tap reads both lists at that index when
		// clicked.
		rowView.setOnClickListener(new View.OnClickListener() 
		{
    		
    		@Override
		    public void onClick(View v) 
				{

		        	Toast.makeText(context, "You Clicked "+String.valueOf(ActorImages.get(position)), Toast.LENGTH_LONG).show();
		        	Intent i = new Intent(context, Set_Meme.class);
		        	i.putExtra("Actor_Image", ActorImages.get(position));
		        	i.putExtra("Actor_Text", ActorList.get(position));
		        	context.startActivity(i);
				}
    	});
        
      	return rowView;
  	}

	
}
