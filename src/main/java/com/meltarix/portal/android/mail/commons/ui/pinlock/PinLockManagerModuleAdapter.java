/*
 * Declares the pin-lock hooks: show the lock for an activity, query whether locking is enabled,
 * and mark the lock as set.
 */
package com.meltarix.portal.android.mail.commons.ui.pinlock;

import android.app.Activity;

public interface PinLockManagerModuleAdapter {

    void showPinLockIfNeeded(Activity activity);

    boolean isLockingEnabled();

    void setLocked();
}
