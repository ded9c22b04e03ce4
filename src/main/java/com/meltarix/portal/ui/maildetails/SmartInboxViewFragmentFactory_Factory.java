/*
 * Supplies SmartInboxViewFragmentFactory instances from a feature toggle manager and a virtual
 * folder repository. Both are resolved freshly on every get().
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartInboxViewFragmentFactory_Factory implements Factory<SmartInboxViewFragmentFactory> {
    public final Provider<FeatureManager> featureManagerProvider;

    public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    public SmartInboxViewFragmentFactory_Factory(Provider<FeatureManager> featureManagerProvider,
            Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
        this.featureManagerProvider = featureManagerProvider;
        this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    }

    @Override
    public SmartInboxViewFragmentFactory get() {
        // Feature flags are read from whatever FeatureManager the provider returns at this moment,
        // not when this factory was built.
        return new SmartInboxViewFragmentFactory(featureManagerProvider.get(), virtualFolderRepositoryProvider.get());
    }
}
