package com.RalsaTor.meme_creator;

/**
 * One grid item: its name and drawable id. The resource uri is given by MainActivity but read by
 * no one.
 */
public class Categories
{
	private String name;
	private int image_id;

	/**
	 * The url argument is dropped; only the name and drawable id are kept.
	 */
	public Categories(String name, int image_id, String url)
	{
		this.name = name;
		this.image_id = image_id;
	}

	public String getName()
	{
		return name;
	}

	public int getImage_id()
	{
		return image_id;
	}
}
