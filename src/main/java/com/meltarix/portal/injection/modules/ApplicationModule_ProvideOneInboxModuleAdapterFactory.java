/*
 * Wires the one-inbox module adapter from preferences, the mail settings repository and the
 * one-inbox repository. Each of these is resolved from its provider on every get call and passed
 * straight to a new adapter. The mail settings dependency arrives as its concrete factory type but
 * is held as a plain provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.ui.maillist.OneInboxModuleAdapterImpl;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideOneInboxModuleAdapterFactory implements Factory {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  public ApplicationModule_ProvideOneInboxModuleAdapterFactory(ApplicationModule module,
      Provider<Preferences> preferencesProvider,
      MailSettingsRepository_Factory mailSettingsRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Providers are called in a fixed order: preferences, then mail settings, then the one-inbox
    // repository. Any side effects of building them run in that order, and if one throws, the
    // later ones are never built.
    Preferences preferences = preferencesProvider.get();
    MailSettingsRepository mailSettingsRepository = mailSettingsRepositoryProvider.get();
    Lazy<Tracker> tracker = DoubleCheck.lazy(trackerProvider);
    OneInboxRepository oneInboxRepository = oneInboxRepositoryProvider.get();
    // The adapter holds the instances resolved on this call. A later change to those bindings
    // reaches it only through a new get.
    return new OneInboxModuleAdapterImpl(preferences, mailSettingsRepository, oneInboxRepository);
  }
}
