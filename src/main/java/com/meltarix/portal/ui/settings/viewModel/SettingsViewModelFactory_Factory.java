/*
 * Builds SettingsViewModelFactory objects by constructor injection for Dagger. It holds eight
 * providers, one for each constructor argument. get() resolves each provider and passes the
 * results in constructor order to the static newInstance, and newInstance is the only place here
 * that calls the constructor. create builds the factory exactly as the constructor does.
 * newInstance can also be used alone when the caller already holds every dependency.
 */
package com.meltarix.portal.ui.settings.viewModel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
  /**
   * Providers are kept instead of values, so no dependency is resolved when this factory is built.
   * Each one is resolved only when get() asks for it.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  /**
   * Only stores the eight providers. None of them is called here, so building this factory has no
   * side effects on the dependencies.
   */
  public SettingsViewModelFactory_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Tracker> trackerProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.trackerProvider = trackerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the order written,
   * once per call. With unscoped bindings every call gives a new SettingsViewModelFactory. If any
   * provider throws, nothing is built and the later providers are not asked.
   */
  @Override
  public SettingsViewModelFactory get() {
    return newInstance(preferencesProvider.get(), mailQuotaRepoProvider.get(), inAppUpdateHelperProvider.get(), connectivityManagerWrapperProvider.get(), trackerProvider.get(), accountRemoverProvider.get(), crashManagerProvider.get(), alertCenterRepositoryProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor, which it simply delegates to.
   */
  public static SettingsViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider, Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Tracker> trackerProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider) {
    return new SettingsViewModelFactory_Factory(preferencesProvider, mailQuotaRepoProvider, inAppUpdateHelperProvider, connectivityManagerWrapperProvider, trackerProvider, accountRemoverProvider, crashManagerProvider, alertCenterRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the constructor's own order, and does not
   * check them for null. This lets code outside Dagger, such as a test, build the view-model
   * factory directly.
   */
  public static SettingsViewModelFactory newInstance(Preferences preferences,
      MailQuotaRepo mailQuotaRepo, InAppUpdateHelper inAppUpdateHelper,
      ConnectivityManagerWrapper connectivityManagerWrapper, Tracker tracker,
      AccountRemover accountRemover, CrashManager crashManager,
      AlertCenterRepository alertCenterRepository) {
    return new SettingsViewModelFactory(preferences, mailQuotaRepo, inAppUpdateHelper, connectivityManagerWrapper, tracker, accountRemover, crashManager, alertCenterRepository);
  }
}
