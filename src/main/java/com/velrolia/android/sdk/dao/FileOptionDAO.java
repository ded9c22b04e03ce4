package com.velrolia.android.sdk.dao;

/**
 * A class that represents additional options of a File within an Ad in the Ad Response.
 */
public final class FileOptionDAO extends DAO {
	
	/**
	 * "" when click_url is absent, null when its value cannot be read.
	 */
	public String clickUrl;
}
