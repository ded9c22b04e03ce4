package com.meltarix.portal.news.preferences;

import android.app.Application;

import com.meltarix.portal.account.Preferences;

/**
 * Carries the application and account preferences that NewsPushAccountManager reads directly to
 * choose the push account.
 */
public final class NewsAccountFilter {
    public final Application application;
    public final Preferences preferences;

    /**
     * Constructor of helper class.
     *
     * @param application used for application context.
     * @param preferences used for working with the preferences.
     */
    public NewsAccountFilter(Application application, Preferences preferences) {

        this.application = application;
        this.preferences = preferences;
    }


}
