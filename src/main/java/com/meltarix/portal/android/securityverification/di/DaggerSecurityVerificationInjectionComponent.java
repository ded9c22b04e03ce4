/*
 * Builds and holds the object graph for the security verification screen and push handling,
 * starting from a single module instance supplied through the builder. Construction runs
 * initialize once, which wires providers for the shared services. Most of these providers cache
 * their first result, while the notification database provider locks so that only one database
 * object is made. The interface methods either return those cached values or build fresh use
 * cases, repositories and managers from them on each call. Activity injection sets the view model
 * factory and module adapter fields of a SecurityVerificationActivity, using a new view model
 * factory for each injection.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.confirmation.domain.metadata.LoadConfirmationMetadataUseCase;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;
import com.meltarix.portal.android.securityverification.subscriber.SecurityNotificationCapability_Factory;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity_MembersInjector;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationViewModelFactory;
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromAllSourcesUseCase;
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromRequestOrNotificationUseCase;
import com.meltarix.portal.android.securityverification.unverifiedlogin.RequestUnverifiedLoginObligationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSecurityVerificationInjectionComponent {
  private DaggerSecurityVerificationInjectionComponent() {
  }

  // Callers must set the module on the returned builder before calling build, or build fails.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SecurityVerificationInjectionModule securityVerificationInjectionModule;

    private Builder() {
    }

    public Builder securityVerificationInjectionModule(
        SecurityVerificationInjectionModule securityVerificationInjectionModule) {
      // Null is rejected here with a NullPointerException, so a missing module is reported at the
      // call that passed it and not later.
      this.securityVerificationInjectionModule = Preconditions.checkNotNull(securityVerificationInjectionModule);
      return this;
    }

    public SecurityVerificationInjectionComponent build() {
      // Throws IllegalStateException if the module setter was never called, since there is no
      // default module.
      Preconditions.checkBuilderRequirement(securityVerificationInjectionModule, SecurityVerificationInjectionModule.class);
      return new SecurityVerificationInjectionComponentImpl(securityVerificationInjectionModule);
    }
  }

  private static final class SecurityVerificationInjectionComponentImpl implements SecurityVerificationInjectionComponent {
    private final SecurityVerificationInjectionModule securityVerificationInjectionModule;

    /**
     * Points at the same object as this; some methods reach the module and other component methods
     * through it.
     */
    private final SecurityVerificationInjectionComponentImpl securityVerificationInjectionComponentImpl = this;

    private Provider<SecurityVerificationModuleAdapter> provideSecurityVerificationModuleAdapterProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

    private Provider<SecurityNotificationDatabase> provideSecurityNotificationDatabaseProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<Android15ActivityOptionsProvider> provideAndroid15OptionsProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    private SecurityVerificationInjectionComponentImpl(
        SecurityVerificationInjectionModule securityVerificationInjectionModuleParam) {
      this.securityVerificationInjectionModule = securityVerificationInjectionModuleParam;
      initialize(securityVerificationInjectionModuleParam);

    }

    /**
     * Runs once, from the constructor. Fields are assigned in dependency order because later
     * factories capture the provider objects already held in earlier fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SecurityVerificationInjectionModule securityVerificationInjectionModuleParam) {
      // SingleCheck stores the first value it gets; concurrent first calls may run the module
      // method more than once, but later calls return the stored value.
      this.provideSecurityVerificationModuleAdapterProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(securityVerificationInjectionModuleParam));
      this.provideAccountManagerProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_ProvideAccountManagerFactory(securityVerificationInjectionModuleParam));
      this.provideTrackerProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_ProvideTrackerFactory(securityVerificationInjectionModuleParam));
      this.backgroundDispatcherProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_BackgroundDispatcherFactory(securityVerificationInjectionModuleParam));
      // The app context provider must be assigned before the capability and database providers
      // below capture it. Moving it after them would hand null to their factories.
      this.provideAppContextProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_ProvideAppContextFactory(securityVerificationInjectionModuleParam));
      // InstanceFactory wraps a value that already exists, so the module's remote config method
      // runs here, during construction, and every later get returns that same object.
      this.remoteConfigsRepositoryProvider = InstanceFactory.create(securityVerificationInjectionModuleParam.provideRemoteConfigsRepository());
      // The subscriber factory gets a new capability factory built over the app context provider,
      // plus the remote config provider; SingleCheck then keeps the first subscriber that is made.
      this.provideSecurityPushSubscriberProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(securityVerificationInjectionModuleParam, new SecurityNotificationCapability_Factory(provideAppContextProvider), remoteConfigsRepositoryProvider));
      // DoubleCheck locks on first access, unlike the SingleCheck used elsewhere, so only one
      // database object is created even when threads race; every repository from
      // securityNotificationRepository shares it.
      this.provideSecurityNotificationDatabaseProvider = DoubleCheck.provider(new SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory(securityVerificationInjectionModuleParam, provideAppContextProvider));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      this.provideAndroid15OptionsProvider = SingleCheck.provider(new SecurityVerificationInjectionModule_ProvideAndroid15OptionsProviderFactory());
    }

    /**
     * Delegates to injectSecurityVerificationActivity and discards the instance it returns.
     */
    @Override
    public void inject(SecurityVerificationActivity activity) {
      injectSecurityVerificationActivity(activity);
    }

    @Override
    public SecurityVerificationModuleAdapter provideSecurityModuleAdapter() {
      return provideSecurityVerificationModuleAdapterProvider.get();
    }

    @Override
    public SecurityPushSubscriber provideSecurityPushSubscriber() {
      return provideSecurityPushSubscriberProvider.get();
    }

    /**
     * Not cached: each call builds new use cases and a new repository over the shared database.
     */
    @Override
    public GetObligationFromAllSourcesUseCase provideGetObligationFromAllSourcesUseCase() {
      // The inner use case combines a new obligation request use case, a new repository, the
      // cached time retriever and the cached remote config; the module then wraps it, together
      // with the cached adapter, in the retry use case it provides.
      GetObligationFromRequestOrNotificationUseCase getObligationFromRequestOrNotificationUseCase = new GetObligationFromRequestOrNotificationUseCase(requestUnverifiedLoginObligationUseCase(), securityNotificationRepository(), timeRetrieverProvider.get(), remoteConfigsRepositoryProvider.get());
      return new GetObligationFromAllSourcesUseCase(provideAccountManagerProvider.get(), SecurityVerificationInjectionModule_ProvideRequestObligationWithRetriesUseCaseFactory.provideRequestObligationWithRetriesUseCase(securityVerificationInjectionModule, getObligationFromRequestOrNotificationUseCase, provideSecurityVerificationModuleAdapterProvider.get()));
    }

    /**
     * Not cached: every call runs the module's manager method with a new repository over the
     * shared database, plus the cached context, account manager, tracker and options provider.
     */
    @Override
    public SecurityNotificationManager provideSecurityNotificationManager() {
      return SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationInjectionComponentImpl.securityVerificationInjectionModule, provideAppContextProvider.get(), provideAccountManagerProvider.get(), provideTrackerProvider.get(), securityNotificationRepository(), provideAndroid15OptionsProvider.get());
    }

    /**
     * Called once per injection, so each activity gets its own view model factory; because it goes
     * through provideSecurityNotificationManager, it also carries its own notification manager and
     * repository.
     */
    private SecurityVerificationViewModelFactory securityVerificationViewModelFactory() {
      return new SecurityVerificationViewModelFactory(provideSecurityVerificationModuleAdapterProvider.get(), provideAccountManagerProvider.get(), provideTrackerProvider.get(), securityVerificationInjectionComponentImpl.provideSecurityNotificationManager(), loadConfirmationMetadataUseCase(), requestUnverifiedLoginObligationUseCase(), remoteConfigsRepositoryProvider.get(), backgroundDispatcherProvider.get());
    }

    /**
     * The use case comes from the module method named provideUnverifiedLoginTargetAccountBrands,
     * which runs again on every call and is given the cached adapter and background dispatcher.
     */
    private RequestUnverifiedLoginObligationUseCase requestUnverifiedLoginObligationUseCase() {
      return SecurityVerificationInjectionModule_ProvideUnverifiedLoginTargetAccountBrandsFactory.provideUnverifiedLoginTargetAccountBrands(securityVerificationInjectionModule, provideSecurityVerificationModuleAdapterProvider.get(), backgroundDispatcherProvider.get());
    }

    private LoadConfirmationMetadataUseCase loadConfirmationMetadataUseCase() {
      return new LoadConfirmationMetadataUseCase(provideSecurityVerificationModuleAdapterProvider.get(), provideTrackerProvider.get(), backgroundDispatcherProvider.get());
    }

    /**
     * Builds a new repository on each call; all of these repositories use the one database held by
     * the DoubleCheck provider and the shared time retriever.
     */
    private SecurityNotificationRepository securityNotificationRepository() {
      return new SecurityNotificationRepository(provideSecurityNotificationDatabaseProvider.get(), timeRetrieverProvider.get());
    }

    /**
     * Sets the view model factory before the module adapter and returns the same instance it was
     * given.
     */
    private SecurityVerificationActivity injectSecurityVerificationActivity(
        SecurityVerificationActivity instance) {
      SecurityVerificationActivity_MembersInjector.injectViewModelFactory(instance, securityVerificationViewModelFactory());
      SecurityVerificationActivity_MembersInjector.injectModuleAdapter(instance, provideSecurityVerificationModuleAdapterProvider.get());
      return instance;
    }
  }
}
