/*
 * Produces SecurityVerificationViewModelFactory instances from eight dependencies: the module
 * adapter, account manager, tracker, notification manager, two use cases, the remote configs
 * repository and a coroutine dispatcher. create wraps the providers in a factory, and get resolves
 * them and calls newInstance, which passes them to the view model factory constructor. No instance
 * is cached, so each get returns a new view model factory.
 */
package com.meltarix.portal.android.securityverification.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.confirmation.domain.metadata.LoadConfirmationMetadataUseCase;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.unverifiedlogin.RequestUnverifiedLoginObligationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityVerificationViewModelFactory_Factory implements Factory<SecurityVerificationViewModelFactory> {
  // All eight provider fields are stored without validation, so a null provider is only noticed
  // when get calls it.
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  // This class never calls the loader use case; it only hands it to the view model factory
  // unchanged.
  private final Provider<LoadConfirmationMetadataUseCase> loadConfirmationMetadataUseCaseProvider;

  // Sixth in the constructor, create and newInstance parameter lists, and it must keep that
  // position in all three.
  private final Provider<RequestUnverifiedLoginObligationUseCase> unverifiedLoginUseCaseProvider;

  private final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  // Typed as a kotlinx CoroutineDispatcher, which is narrower than the CoroutineContext the push
  // subscriber takes, so a plain context cannot be bound here.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SecurityVerificationViewModelFactory_Factory(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<LoadConfirmationMetadataUseCase> loadConfirmationMetadataUseCaseProvider,
      Provider<RequestUnverifiedLoginObligationUseCase> unverifiedLoginUseCaseProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
    this.loadConfirmationMetadataUseCaseProvider = loadConfirmationMetadataUseCaseProvider;
    this.unverifiedLoginUseCaseProvider = unverifiedLoginUseCaseProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Each call builds a separate view model factory, so objects from two calls share only what the
  // providers themselves share.
  @Override
  public SecurityVerificationViewModelFactory get() {
    // All eight providers are resolved eagerly on each get(), in constructor order, whether or not
    // a view model later uses them.
    return newInstance(moduleAdapterProvider.get(), accountManagerProvider.get(), trackerProvider.get(), securityNotificationManagerProvider.get(), loadConfirmationMetadataUseCaseProvider.get(), unverifiedLoginUseCaseProvider.get(), remoteConfigsRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Static entry point that only stores the providers; nothing is resolved until get runs.
  public static SecurityVerificationViewModelFactory_Factory create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<LoadConfirmationMetadataUseCase> loadConfirmationMetadataUseCaseProvider,
      Provider<RequestUnverifiedLoginObligationUseCase> unverifiedLoginUseCaseProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SecurityVerificationViewModelFactory_Factory(moduleAdapterProvider, accountManagerProvider, trackerProvider, securityNotificationManagerProvider, loadConfirmationMetadataUseCaseProvider, unverifiedLoginUseCaseProvider, remoteConfigsRepositoryProvider, dispatcherProvider);
  }

  // All eight parameter types differ, so reordering arguments here or in get breaks compilation
  // rather than silently swapping dependencies.
  public static SecurityVerificationViewModelFactory newInstance(
      SecurityVerificationModuleAdapter moduleAdapter, AccountManager accountManager,
      Tracker tracker, SecurityNotificationManager securityNotificationManager,
      LoadConfirmationMetadataUseCase loadConfirmationMetadataUseCase,
      RequestUnverifiedLoginObligationUseCase unverifiedLoginUseCase,
      RemoteConfigsRepository remoteConfigsRepository, CoroutineDispatcher dispatcher) {
    return new SecurityVerificationViewModelFactory(moduleAdapter, accountManager, tracker, securityNotificationManager, loadConfirmationMetadataUseCase, unverifiedLoginUseCase, remoteConfigsRepository, dispatcher);
  }
}
