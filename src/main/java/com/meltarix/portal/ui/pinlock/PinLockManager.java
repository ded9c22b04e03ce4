/*
 * Keeps PIN lock state in one private SharedPreferences file: the PIN, an enabled flag and a
 * locked flag. Locking counts as on only when the flag is set and a non-empty PIN is stored.
 * Enabling or disabling notifies every enabled module, so mailApplication must be assigned first.
 * showPinLockIfNeeded combines all three values to decide whether to start LockScreenActivity.
 */
package com.meltarix.portal.ui.pinlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.modules.ModulesAdapter;

/**
 * This class can be used to check if the user has activated
 * PIN locking and will present the PIN locking screen
 * while the app is locked.
 */
public final class PinLockManager implements PinLockManagerModuleAdapter {

    private static final String KEY_PIN = "lockingPinCode";
    private static final String KEY_LOCKING_ENABLED = "lockingEnabled";
    private static final String KEY_LOCKING_IS_LOCKED = "isLocked";

    /**
     * Public so callers can keep their own keys in the same file.
     */
    public final SharedPreferences pinLockPreferences;

    /**
     * The constructor leaves this unset, and setLockingEnabled dereferences it.
     */
    public MailApplication mailApplication;

    public PinLockManager(final Context context) {
        this.pinLockPreferences = context.getSharedPreferences("LockScreenActivity", Context.MODE_PRIVATE);
    }

    public String getPin() {
        // Returns an empty string when no PIN has been stored.
        return pinLockPreferences.getString(KEY_PIN, "");
    }

    public void setPin(final String pin) {
        SharedPreferences.Editor editor = pinLockPreferences.edit();
        editor.putString(KEY_PIN, pin);
        editor.apply();
        // A freshly saved PIN does not trigger the lock screen until setLocked runs again.
        setUnlocked();
    }

    @Override
    public boolean isLockingEnabled() {
        return pinLockPreferences.getBoolean(KEY_LOCKING_ENABLED, false)
                && getPin().length() > 0;
    }

    public void setLockingEnabled(final boolean pinLockingEnabled) {
        SharedPreferences.Editor editor = pinLockPreferences.edit();
        editor.putBoolean(KEY_LOCKING_ENABLED, pinLockingEnabled);
        editor.apply();

        if (!pinLockingEnabled) {
            // Disabling also wipes the PIN, and setPin writes the unlocked flag as well.
            setPin("");
        }

        for (ModulesAdapter enabledModule : mailApplication.getModulesManager().getOrderedEnabledModules()) {
            enabledModule.getModuleApi().onPinLockingConfigured(pinLockingEnabled);
        }

        setUnlocked();
    }

    public void setUnlocked() {
        pinLockPreferences.edit().putBoolean(KEY_LOCKING_IS_LOCKED, false).apply();
    }

    @Override
    public void setLocked() {
        pinLockPreferences.edit().putBoolean(KEY_LOCKING_IS_LOCKED, true).apply();
    }

    @Override
    public void showPinLockIfNeeded(final Activity currentActivity) {
        final boolean isAtLockActivity = currentActivity instanceof LockScreenActivity;
        // A missing flag counts as locked, so with locking enabled the screen shows until
        // setUnlocked has run once.
        final boolean isScreenLocked = pinLockPreferences.getBoolean(KEY_LOCKING_IS_LOCKED, true);
        if (!isAtLockActivity && isScreenLocked && isLockingEnabled()) {
            final Intent intent = new Intent(currentActivity, LockScreenActivity.class);
            currentActivity.startActivity(intent);
        }
    }
}
