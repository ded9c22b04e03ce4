package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.content.Intent;

/**
 * Tells whether a module handles an intent that the host received.
 */
public interface IntentResolver {
    boolean canHandleIntent(Intent intent);
}
