/*
 * Builds a PclConfigurationProvider by field injection. get() first calls the no-argument
 * constructor, then assigns the context, preferences, version code provider, smart-inbox view
 * counter, bucket provider and feature manager one by one before returning. This factory's own
 * constructor only stores the six sources. Any logic in PclConfigurationProvider's constructor
 * runs before these assignments and cannot rely on them.
 */
package com.meltarix.portal.pcl;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PclConfigurationProvider_Factory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<VersionCodeProvider> versionCodeProvider;
    /**
     * Unlike the other five sources, this is a concrete factory type, so its Object result needs
     * the cast in get().
     */
    public final SmartInboxViewCounter_Factory smartInboxViewCounterProvider;
    public final Provider<CocosBucketProvider> cocosBucketProvider;
    public final Provider<FeatureManager> featureManagerProvider;

    public PclConfigurationProvider_Factory(Provider<Context> contextProvider,
                                            Provider<Preferences> preferencesProvider,
                                            Provider<VersionCodeProvider> versionCodeProvider,
                                            SmartInboxViewCounter_Factory smartInboxViewCounterProvider,
                                            Provider<CocosBucketProvider> cocosBucketProvider,
                                            Provider<FeatureManager> featureManagerProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.versionCodeProvider = versionCodeProvider;
        this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
        this.cocosBucketProvider = cocosBucketProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public final Object get() {
        // Field injection into the freshly created instance
        PclConfigurationProvider instance = new PclConfigurationProvider();
        instance.context = contextProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.versionCodeProvider = versionCodeProvider.get();
        instance.smartInboxViewCounter = (SmartInboxViewCounter) smartInboxViewCounterProvider.get();
        instance.cocosBucketProvider = cocosBucketProvider.get();
        instance.featureManager = featureManagerProvider.get();
        // The instance is returned only after all six fields are assigned, so this method never
        // hands out a partly injected instance.
        return instance;
    }
}
