package com.meltarix.portal.featuretoggle;

import com.meltarix.portal.account.Account;

/**
 * FeatureManager treats a feature as switched on when either the config or the override check
 * returns true, and only then asks isAvailableForAccount.
 */
@Deprecated
public interface Feature {

    /**
     * Gives the feature the needed Account instance to make decisions.
     * A Feature could return false if something selected inside the account i.e Product is not handled in the Feature.
     */
    boolean isAvailableForAccount(Account account);

    /**
     * Indicates that this feature is enabled in the current configuration.
     * This method should be called before the UI tries to display this feature.
     * It is up to every feature to decide if and under which circumstances it will be enabled.
     */
    boolean isEnabledByConfig();

    /**
     * Indicates that this feature is overridden to be enabled in the current configuration.
     */
    boolean isEnabledByOverride();
}
