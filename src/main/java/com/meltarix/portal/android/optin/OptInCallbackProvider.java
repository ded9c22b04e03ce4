package com.meltarix.portal.android.optin;

import androidx.annotation.Nullable;

/**
 * Implemented by the host of an opt-in fragment to hand it its {@link OptInCallback}.
 */
public interface OptInCallbackProvider {
    @Nullable
    OptInCallback getOptInCallback();
}
