package com.meltarix.portal.news.preferences;

import android.app.Application;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.brand.BrandHelper;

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

    /**
     * The first available account whose brand is the app's brand, or null when none is.
     */
    public Account getBestMatchingAccount() {
        var appBrand = Brand.getAppBrandName(BrandHelper.detectBrand(application));
        for (var account : preferences.getAvailableAccounts()) {
            if (Brand.getAppBrandName(account.getBrand()).equals(appBrand)) {
                return account;
            }
        }
        return null;
    }

}
