package com.velrolia.android.sdk.dao;

/**
 * A class that represents the webview configuration in the Ad Response.
 */
public final class AdWebviewConfigDAO extends DAO {
	
	/**
	 * AdDAO always sets this, to false when the key is absent or unreadable.
	 */
	public boolean hardwareAccelerated;
}
