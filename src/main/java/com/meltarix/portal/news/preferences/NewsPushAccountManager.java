/*
 * Chooses and remembers which account is used for breaking-news push. The choice is stored as
 * pushAccountId in the news preferences and is made only while that stored value is negative.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.brand.BrandHelper;

import java.util.ArrayList;

/**
 * Helper class which defines one Account which is designated as Account to be
 * used to store breaking news push ids.
 */
public final class NewsPushAccountManager {
    public final NewsAccountFilter newsAccountFilter;

    /**
     * Constructor of helper class.
     *
     * @param newsAccountFilter used for retrieving filter account.
     */
    public NewsPushAccountManager(NewsAccountFilter newsAccountFilter) {

        this.newsAccountFilter = newsAccountFilter;
    }

    public final long getNewsPushAccountId(NewsPreferenceManager newsPreferenceManager) {
        var accountId =
                newsPreferenceManager.getSharedPreferences().getLong("pushAccountId", -1);
        if (accountId < 0) {
            // The selection uses the same brand test as NewsAccountFilter: the first available
            // account whose app brand name equals the app's. Example: stored -1, accounts of
            // brands X then Y, app brand Y; the Y account's id is stored and returned.
            ArrayList<Account> filteredAccounts = newsAccountFilter.preferences.getAvailableAccounts();
            var accounts = new ArrayList<Account>(filteredAccounts.size());
            var mailBrand =
                    Brand.getAppBrandName(BrandHelper.detectBrand(newsAccountFilter.application));
            for (var account : filteredAccounts) {
                var accountBrandName = Brand.getAppBrandName(account.getBrand());
                if (accountBrandName.equals(mailBrand)) {
                    accounts.add(account);
                }
            }

            boolean accountsExist = accounts.size() > 0;
            // With no matching account nothing is stored and the negative value is returned, so
            // the next call searches again.
            if (accountsExist) {
                accountId = accounts.get(0).getAccountId();
                newsPreferenceManager.getSharedPreferences().edit().putLong("pushAccountId", accountId).apply();
            }
        }
        return accountId;
    }

}
