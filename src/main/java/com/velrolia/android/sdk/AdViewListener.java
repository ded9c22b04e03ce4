package com.velrolia.android.sdk;

/**
 * AdViewListener delegate to be implemented by class that displays ads
 */
public interface AdViewListener {
}
