package com.meltarix.portal.modules.di;

import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

/**
 * Small helper class to make available this static graph object (i.e. @Component)
 * in the project modules and implement injections into instantiated objects
 * .
 */
public final class MailHostApiComponentProvider {

    /**
     * Stays null until something assigns it, so reading it any earlier gives null.
     */
    public static DaggerLiveApplicationComponent.MailHostApiComponentImpl mailHostApiComponent;

}
