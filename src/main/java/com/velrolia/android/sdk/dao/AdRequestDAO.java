package com.velrolia.android.sdk.dao;

import java.util.HashMap;

/**
 * A class that represents an Ad request.
 */
public final class AdRequestDAO extends DAO {
    /**
     * Plain holder with no parsing; every field is null until assigned.
     */
    public Integer windowId;
    public HashMap profileFilter;
	public String externalUid;
    public String networkId;
    public String contentunitId;
    public String userAgentString;
    
}
