/*
 * Builds OneInboxModuleAdapterImpl objects for Dagger. On each get(), preferences, the mail
 * settings repository and the one-inbox repository are resolved at once from their providers. The
 * Tracker is handed over as a Lazy wrapper instead, so it is only obtained when the adapter first
 * asks for it. newInstance takes the resolved values and calls the constructor directly.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.repository.MailSettingsRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneInboxModuleAdapterImpl_Factory implements Factory<OneInboxModuleAdapterImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  // Kept as a provider rather than resolved, because get() wraps it in a Lazy instead of calling
  // it.
  private final Provider<Tracker> trackerHelperProvider;

  public OneInboxModuleAdapterImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public OneInboxModuleAdapterImpl get() {
    // DoubleCheck.lazy creates a new Lazy on every call. Its first get() calls
    // trackerHelperProvider once, and later calls return that same Tracker. Two adapters built by
    // two get() calls each trigger their own lookup.
    return newInstance(preferencesProvider.get(), mailSettingsRepositoryProvider.get(), oneInboxRepositoryProvider.get(), DoubleCheck.lazy(trackerHelperProvider));
  }

  public static OneInboxModuleAdapterImpl_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<Tracker> trackerHelperProvider) {
    return new OneInboxModuleAdapterImpl_Factory(preferencesProvider, mailSettingsRepositoryProvider, oneInboxRepositoryProvider, trackerHelperProvider);
  }

  public static OneInboxModuleAdapterImpl newInstance(Preferences preferences,
      MailSettingsRepository mailSettingsRepository,
      OneInboxRepository oneInboxRepository, Lazy<Tracker> trackerHelper) {
    return new OneInboxModuleAdapterImpl(preferences, mailSettingsRepository, oneInboxRepository, trackerHelper);
  }
}
