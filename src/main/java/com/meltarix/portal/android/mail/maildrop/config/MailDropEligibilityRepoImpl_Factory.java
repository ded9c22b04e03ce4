/*
 * Creates a new MailDropEligibilityRepoImpl on each get call from the feature config, paid mail
 * and storage adapters, pulling each dependency from its provider at that moment rather than
 * caching them.
 */
package com.meltarix.portal.android.mail.maildrop.config;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailDropEligibilityRepoImpl_Factory implements Factory {
    public final Provider<MailDropFeatureConfig> mailDropFeatureConfigProvider;
    public final Provider<PayMailAdapter> payMailAdapterProvider;
    public final Provider<StorageAdapter> storageAdapterProvider;

    public MailDropEligibilityRepoImpl_Factory(Provider<MailDropFeatureConfig> mailDropFeatureConfigProvider, Provider<PayMailAdapter> payMailAdapterProvider, Provider<StorageAdapter> storageAdapterProvider) {
        this.mailDropFeatureConfigProvider = mailDropFeatureConfigProvider;
        this.payMailAdapterProvider = payMailAdapterProvider;
        this.storageAdapterProvider = storageAdapterProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried left to right, so one that throws stops the later ones from being
        // asked.
        return new MailDropEligibilityRepoImpl(this.mailDropFeatureConfigProvider.get(), this.payMailAdapterProvider.get(), this.storageAdapterProvider.get());
    }
}
