package com.velrolia.android.sdk;

/**
 * The default implementation for the {@link AdViewListener}.
 */
public final class LoggingAdViewListener implements AdViewListener {
}
