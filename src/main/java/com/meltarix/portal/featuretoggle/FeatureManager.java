package com.meltarix.portal.featuretoggle;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.ArrayList;

/**
 * Use this class to find out which feature belongs to which account.
 */
@Deprecated
public final class FeatureManager {

    /**
     * Only features listed here can be reported as enabled, even when featureProvider holds an
     * implementation for them.
     */
    public final ArrayList<FeatureEnum> availableFeatures;

    public final FeatureProvider featureProvider;

    public FeatureManager(final ArrayList<FeatureEnum> availableFeatures, final FeatureProvider featureProvider) {
        this.availableFeatures = availableFeatures;
        this.featureProvider = featureProvider;
    }

    /**
     * Checks if a feature is enabled and available for the given account.
     *
     * @param accountId   The accountId to check
     * @param featureName The feature as FeatureEnum
     * @return true if the account exists, the feature is in the list of available features, it is enabled by config
     * or override, and it is available for the account.
     */
    @Deprecated
    public boolean isFeatureActivatedForAccount(long accountId, FeatureEnum featureName) {
        // Looked up on each call through the application component rather than injected into this
        // class.
        Preferences downloadHelper = ComponentProvider.getApplicationComponent().getPreferences();
        return isFeatureActivatedForAccount(downloadHelper.getAccount(accountId), featureName);
    }

    /**
     * Checks if a feature is enabled and available for the given account, which may be null.
     */
    public boolean isFeatureActivatedForAccount(final Account account, FeatureEnum featureName) {
        Feature feature = featureProvider.featureMap.get(featureName);

        // The null checks come first so no Feature method runs for a missing account or feature,
        // and isAvailableForAccount runs only after config or override has enabled the feature.
        return (account != null)
                && (feature != null)
                && (availableFeatures.contains(featureName))
                && (feature.isEnabledByConfig() || feature.isEnabledByOverride())
                && feature.isAvailableForAccount(account);
    }

    /**
     * Checks if a feature is enabled.
     *
     * @param featureName The feature as FeatureEnum
     * @return true if the feature is in the list of available features and is enabled by config or override.
     */
    @Deprecated
    public boolean isFeatureEnabled(FeatureEnum featureName) {
        // Needs no account, so isAvailableForAccount is never consulted here.
        Feature feature = featureProvider.featureMap.get(featureName);
        return feature != null && (availableFeatures.contains(featureName)
                && (feature.isEnabledByConfig() || feature.isEnabledByOverride()));
    }
}
