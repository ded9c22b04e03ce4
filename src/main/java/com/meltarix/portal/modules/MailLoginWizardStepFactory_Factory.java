/*
 * Supplies MailLoginWizardStepFactory objects to Dagger. The factory holds one Provider per
 * constructor dependency. On each get() it pulls a value from all eight providers and passes them
 * to newInstance, which calls the constructor. create() is the static way to build the factory.
 * newInstance() skips providers when the caller already holds the dependencies. Only the providers
 * are kept as state, so every get() returns a new object.
 */
package com.meltarix.portal.modules;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;
import com.meltarix.portal.authentication.login.SyncContactsUseCase;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailLoginWizardStepFactory_Factory implements Factory<MailLoginWizardStepFactory> {
  /**
   * Providers are stored, not resolved, so lookup of each dependency is deferred until get() runs.
   * The constructor touches none of them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<MailWizardStepProvider> mailWizardStepProvider;

  private final Provider<SyncContactsUseCase> syncContactsUseCaseProvider;

  private final Provider<NewsPreferenceManager> newsPreferenceManagerProvider;

  /**
   * Takes providers in the same order as MailLoginWizardStepFactory's constructor takes its
   * values, application first and news preferences last.
   */
  public MailLoginWizardStepFactory_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<MailWizardStepProvider> mailWizardStepProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.mailWizardStepProvider = mailWizardStepProvider;
    this.syncContactsUseCaseProvider = syncContactsUseCaseProvider;
    this.newsPreferenceManagerProvider = newsPreferenceManagerProvider;
  }

  @Override
  public MailLoginWizardStepFactory get() {
    // Providers are called left to right in that order. A provider that throws stops the build
    // before the constructor runs. Returned values are passed on without any null check.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), playStoreAvailabilityHelperProvider.get(), mailWizardStepProvider.get(), syncContactsUseCaseProvider.get(), newsPreferenceManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same parameter order. It returns the factory,
   * not a built MailLoginWizardStepFactory.
   */
  public static MailLoginWizardStepFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Preferences> preferencesProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<MailWizardStepProvider> mailWizardStepProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider,
      Provider<NewsPreferenceManager> newsPreferenceManagerProvider) {
    return new MailLoginWizardStepFactory_Factory(applicationProvider, preferencesProvider, cardDavConfigBlockProvider, calDavConfigBlockProvider, playStoreAvailabilityHelperProvider, mailWizardStepProvider, syncContactsUseCaseProvider, newsPreferenceManagerProvider);
  }

  public static MailLoginWizardStepFactory newInstance(Application application,
      Preferences preferences, CardDavConfigBlock cardDavConfigBlock,
      CalDavConfigBlock calDavConfigBlock, PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
      MailWizardStepProvider mailWizardStepProvider, SyncContactsUseCase syncContactsUseCase,
      NewsPreferenceManager newsPreferenceManager) {
    // Positional call, so the argument order must follow MailLoginWizardStepFactory's constructor
    // exactly.
    return new MailLoginWizardStepFactory(application, preferences, cardDavConfigBlock, calDavConfigBlock, playStoreAvailabilityHelper, mailWizardStepProvider, syncContactsUseCase, newsPreferenceManager);
  }
}
