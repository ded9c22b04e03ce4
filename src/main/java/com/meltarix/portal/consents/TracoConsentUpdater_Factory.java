/*
 * Builds TracoConsentUpdater instances for Dagger from three Providers. create only stores the
 * Providers without resolving them. Each get call resolves all three and passes them to
 * newInstance, which calls the constructor in the fixed order communicator, consent storage,
 * preferences. newInstance also lets code build an updater from ready values without any Provider.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TracoConsentUpdater_Factory implements Factory<TracoConsentUpdater> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  public TracoConsentUpdater_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<ConsentStorage> consentStorageProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TracoConsentUpdater get() {
    // The Providers are resolved left to right before construction, and every call constructs a
    // new updater, since nothing here keeps one.
    return newInstance(mailCommunicatorProvider.get(), consentStorageProvider.get(), preferencesProvider.get());
  }

  public static TracoConsentUpdater_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<ConsentStorage> consentStorageProvider, Provider<Preferences> preferencesProvider) {
    return new TracoConsentUpdater_Factory(mailCommunicatorProvider, consentStorageProvider, preferencesProvider);
  }

  public static TracoConsentUpdater newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      ConsentStorage consentStorage, Preferences preferences) {
    return new TracoConsentUpdater(mailCommunicatorProvider, consentStorage, preferences);
  }
}
