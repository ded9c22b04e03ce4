/*
 * Builds HostActivityViewModelFactory objects from nine stored providers. The constructor and
 * create only keep the providers. get resolves eight of them immediately and passes Preferences as
 * a Lazy instead, so that dependency is obtained only when the built factory first asks for it.
 * newInstance performs the constructor call itself and accepts ready values, including a
 * Lazy<Preferences> made by the caller.
 */
package com.meltarix.portal.ui.hostactivity;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class HostActivityViewModelFactory_Factory implements Factory<HostActivityViewModelFactory> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider;

  private final Provider<MailQuotaHelper> mailQuotaHelperProvider;

  /**
   * Unlike the other eight providers, this one is never called by get itself. It is handed over
   * wrapped, so its first use is deferred to the built factory.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  public HostActivityViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider,
      Provider<MailQuotaHelper> mailQuotaHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailSendingEventDispatcherProvider = mailSendingEventDispatcherProvider;
    this.mailQuotaHelperProvider = mailQuotaHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.unverifiedLoginUseCaseProvider = unverifiedLoginUseCaseProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
  }

  @Override
  public HostActivityViewModelFactory get() {
    // DoubleCheck.lazy turns preferencesProvider into a Lazy that calls the provider at most once,
    // on the first Lazy.get, and caches the result using thread-safe double-checked locking. If
    // the built factory never reads preferences, the provider is never asked. The caching belongs
    // to that Lazy and not to this class, so sharing across separate HostActivityViewModelFactory
    // instances still depends on the Preferences binding. The other eight values are resolved in
    // argument order before the constructor runs.
    return newInstance(smartInboxPermissionStoreProvider.get(), attentionMessageSharedPreferencesProvider.get(), featureManagerProvider.get(), mailSendingEventDispatcherProvider.get(), mailQuotaHelperProvider.get(), DoubleCheck.lazy(preferencesProvider), unverifiedLoginUseCaseProvider.get(), crashManagerProvider.get(), alertCenterRepositoryProvider.get());
  }

  /**
   * Keeps all nine providers untouched. None of them, including preferencesProvider, is resolved
   * until get is called.
   */
  public static HostActivityViewModelFactory_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider,
      Provider<MailQuotaHelper> mailQuotaHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider) {
    return new HostActivityViewModelFactory_Factory(smartInboxPermissionStoreProvider, attentionMessageSharedPreferencesProvider, featureManagerProvider, mailSendingEventDispatcherProvider, mailQuotaHelperProvider, preferencesProvider, unverifiedLoginUseCaseProvider, crashManagerProvider, alertCenterRepositoryProvider);
  }

  /**
   * The sixth parameter is a Lazy<Preferences>, not a Preferences, so callers outside get must
   * supply their own Lazy wrapper. The other arguments must already be resolved and must follow
   * the constructor's parameter order, which this signature mirrors.
   */
  public static HostActivityViewModelFactory newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences,
      FeatureManager featureManager, MailSendingEventDispatcher mailSendingEventDispatcher,
      MailQuotaHelper mailQuotaHelper, Lazy<Preferences> preferences,
      UnverifiedLoginUseCase unverifiedLoginUseCase, CrashManager crashManager,
      AlertCenterRepository alertCenterRepository) {
    return new HostActivityViewModelFactory(smartInboxPermissionStore, attentionMessageSharedPreferences, featureManager, mailSendingEventDispatcher, mailQuotaHelper, preferences, unverifiedLoginUseCase, crashManager, alertCenterRepository);
  }
}
