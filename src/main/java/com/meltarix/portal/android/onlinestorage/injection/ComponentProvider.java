package com.meltarix.portal.android.onlinestorage.injection;

public final class ComponentProvider {

    /** Set once by FileModule when the module starts. */
    public static ApplicationComponent applicationComponent;

    /**
     * Throws IllegalStateException while applicationComponent is unset, so callers that may run
     * before the module starts check isComponentReady first.
     */
    public static ApplicationComponent getApplicationComponent() {
        if (isComponentReady()) {
            return applicationComponent;
        } else {
            throw new IllegalStateException("Component unavailable. Provider was not initialized.");
        }
    }

    public static boolean isComponentReady() {
        return applicationComponent != null;
    }
}
