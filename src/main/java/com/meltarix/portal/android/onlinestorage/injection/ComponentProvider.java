package com.meltarix.portal.android.onlinestorage.injection;

import okio.Buffer$$ExternalSyntheticBUOutline4;

public final class ComponentProvider {

    public static DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent;

    /**
     * Returns null while applicationComponent is unset, so callers must assign it first or check
     * isComponentReady.
     */
    public static DaggerLiveApplicationComponent.LiveApplicationComponentImpl getApplicationComponent() {
        if (isComponentReady()) {
            return applicationComponent;
        } else {
            Buffer$$ExternalSyntheticBUOutline4.m("Component unavailable. Provider was not initialized.");
            return null;
        }
    }

    public static boolean isComponentReady() {
        return applicationComponent != null;
    }
}
