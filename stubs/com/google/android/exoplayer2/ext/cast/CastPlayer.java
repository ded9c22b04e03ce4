// Stand-in for the player of ExoPlayer's Cast extension (com.google.android.exoplayer:extension-cast), which the registry does not serve. Casting is a device service that is not rebuilt: no Cast session is ever available, so the player stays idle with an empty timeline, and the session listener is kept but never called.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;

/** A player for Cast sessions; as none is ever available, it offers no commands. */
public final class CastPlayer extends SimpleBasePlayer {

    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
    }

    /** Keeps the listener (null removes it); with no Cast session it is never called. */
    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return false;
    }

    @Override
    protected State getState() {
        return new State.Builder().build();
    }
}
