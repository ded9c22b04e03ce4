// Stand-in for the session listener of ExoPlayer's Cast extension (com.google.android.exoplayer:extension-cast), which the registry does not serve.
package com.google.android.exoplayer2.ext.cast;

/** Told when a Cast session becomes available or goes away. */
public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
