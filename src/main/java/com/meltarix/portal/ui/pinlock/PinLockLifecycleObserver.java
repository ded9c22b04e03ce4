package com.meltarix.portal.ui.pinlock;

import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * This class takes care about launching Pin Lock screen.
 *
 * Features:
 * - time based Pin Lock after a timeout in background. The timeout is selectable by Preferences.
 */
public final class PinLockLifecycleObserver implements LifecycleObserver {
    public final PinLockManager pinLockManager;

    public PinLockLifecycleObserver(final PinLockManager pinLockManager) {
        this.pinLockManager = pinLockManager;
    }

    /**
     * This only records a deadline. The lock itself is applied on the next ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        PinLockManager pinLockManager = this.pinLockManager;
        // If the preference is unset, the timeout defaults to 300000 ms (5 minutes). A value of 0
        // or less disables timed locking.
        int timeout = pinLockManager.pinLockPreferences.getInt("locking_timeout", 300000);
        if (pinLockManager.isLockingEnabled() && timeout > 0) {
            // remember the moment from which the app has to be locked again
            long lockAt = SystemClock.elapsedRealtime() + timeout;
            // Example: stopping at elapsedRealtime 1,000,000 with the default timeout stores
            // lockMeAt 1,300,000. elapsedRealtime restarts at boot, so the stored value is only
            // comparable within one boot.
            pinLockManager.pinLockPreferences.edit().putLong("lockMeAt", lockAt).apply();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        PinLockManager pinLockManager = this.pinLockManager;
        boolean lockingEnabled = pinLockManager.isLockingEnabled();
        SharedPreferences pinLockPreferences = pinLockManager.pinLockPreferences;
        // This locks only when isLocked is false, and a missing isLocked reads as locked. A
        // missing lockMeAt reads as 0, so the app locks at once.
        if (lockingEnabled && !pinLockPreferences.getBoolean("isLocked", true)
                && pinLockPreferences.getInt("locking_timeout", 300000) > 0
                && SystemClock.elapsedRealtime() >= pinLockPreferences.getLong("lockMeAt", 0L)) {
            pinLockManager.setLocked();
        }
    }
}
