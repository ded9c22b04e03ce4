package com.meltarix.android.pcl;

/**
 * Ids of the data-binding variables of the pcl layouts; "data" is the one variable they declare.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
