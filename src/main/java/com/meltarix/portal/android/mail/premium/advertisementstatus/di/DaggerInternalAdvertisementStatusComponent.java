/*
 * Builds the advertisement-status object graph from six caller-supplied parts: callback, remote
 * configs, user-config updater, account manager, feature toggle and module. factory().create
 * checks each argument for null and hands them to the component implementation, whose initialize
 * turns them into providers and chains them. The module's dispatcher and listener, together with
 * the configs and toggle, feed an AdvertisementStatusSourceFactory. That factory, the account
 * manager and the callback feed one cached MailAdvertisementStatusCoordinatorFactory. The public
 * constructor adds a premium result registry and handler on top, and lifecycle observers and the
 * coordinator-factory getter all read the one cached coordinator factory.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.di;

import androidx.lifecycle.LifecycleObserver;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusAppLifecycleObserver;
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.MailAdvertisementStatusCoordinatorFactory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.MailAdvertisementStatusCoordinatorFactory_Factory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSourceFactory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSourceFactory_Factory;
import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusListener_Factory;
import com.meltarix.portal.android.mail.premium.result.PremiumResultHandler;
import com.meltarix.portal.android.mail.premium.result.PremiumResultHandler_Factory;
import com.meltarix.portal.android.mail.premium.result.PremiumResultRegistry;
import com.meltarix.portal.android.mail.premium.result.PremiumResultRegistry_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.UpdateUserConfigImpl;
import kotlin.coroutines.CoroutineContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DaggerInternalAdvertisementStatusComponent {
  private DaggerInternalAdvertisementStatusComponent() {
  }

  /**
   * Each call returns a new Factory, and each create call on it builds a separate graph with its
   * own cached coordinator factory.
   */
  public static InternalAdvertisementStatusComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements InternalAdvertisementStatusComponent.Factory {
    @Override
    public InternalAdvertisementStatusComponent create(AdvertisementStatusCallback callback,
        RemoteConfigsRepository remoteConfigs, UpdateUserConfig updateUserConfig,
        AccountManager accountManager, ConfixFeatureToggle confixFeatureToggle,
        AdvertisementStatusModule module) {
      // Each check throws a NullPointerException on a null argument, so every provider built in
      // initialize wraps a non-null instance.
      Preconditions.checkNotNull(callback);
      Preconditions.checkNotNull(remoteConfigs);
      Preconditions.checkNotNull(updateUserConfig);
      Preconditions.checkNotNull(accountManager);
      Preconditions.checkNotNull(confixFeatureToggle);
      Preconditions.checkNotNull(module);
      // The module moves to the front because the implementation constructor takes it first; the
      // other five arguments keep their order.
      return new InternalAdvertisementStatusComponentImpl(module, callback, remoteConfigs, updateUserConfig, accountManager, confixFeatureToggle);
    }
  }

  /**
   * Holds a provider for each binding of the graph; the public provider fields let other code read
   * the account, user-config, coordinator-factory, registry and handler bindings directly.
   */
  public static final class InternalAdvertisementStatusComponentImpl implements InternalAdvertisementStatusComponent {
    public final AccountManager accountManager;

    private final InternalAdvertisementStatusComponentImpl internalAdvertisementStatusComponentImpl = this;

    public Provider<AccountManager> accountManagerProvider;

    public Provider<UpdateUserConfig> updateUserConfigProvider;

    /**
     * This field and the registry and handler providers below are assigned only in the public
     * constructor; the path through Factory.create does not set them.
     */
    public Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider;

    public Provider<PremiumResultRegistry> premiumResultRegistryProvider;

    public Provider<PremiumResultHandler> premiumResultHandlerProvider;

    private Provider<RemoteConfigsRepository> remoteConfigsRepoProvider;

    private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

    private Provider<ConfixFeatureToggle> confixFeatureToggleProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<AdvertisementStatusSourceFactory> advertisementStatusSourceFactoryProvider;

    private Provider<AdvertisementStatusCallback> callbackProvider;

    private Provider<MailAdvertisementStatusCoordinatorFactory> mailAdvertisementStatusCoordinatorFactoryProvider;

    /**
     * Stores the account manager for direct use by the lifecycle observer, then builds every
     * provider in initialize.
     */
    private InternalAdvertisementStatusComponentImpl(AdvertisementStatusModule advertisementStatusModuleParam,
        AdvertisementStatusCallback callbackParam, RemoteConfigsRepository remoteConfigsRepoParam,
        UpdateUserConfig updateUserConfigParam, AccountManager accountManagerParam,
        ConfixFeatureToggle confixFeatureToggleParam) {
      this.accountManager = accountManagerParam;
      initialize(advertisementStatusModuleParam, callbackParam, remoteConfigsRepoParam, updateUserConfigParam, accountManagerParam, confixFeatureToggleParam);

    }

    /**
     * Wires the advertisement-status graph from the instances passed in, as the application does:
     * the bindings of initialize, and on top the registry and result handler that the premium
     * screens read from this component.
     */
    public InternalAdvertisementStatusComponentImpl(
        DaggerDispatcherComponent.DispatcherComponentImpl dispatcherComponentParam,
        AdvertisementStatusCallback advertisementStatusCallbackParam,
        RemoteConfigsRepository remoteConfigsRepositoryParam, UpdateUserConfigImpl updateUserConfigImplParam,
        AccountManager accountManagerParam, ConfixFeatureToggle confixFeatureToggleParam,
        AdvertisementStatusModule advertisementStatusModuleParam) {
      // Delegates to the private constructor, which passes UpdateUserConfigImpl on as an
      // UpdateUserConfig and runs initialize, so the coordinator factory provider exists before
      // the lines below read it.
      this(advertisementStatusModuleParam, advertisementStatusCallbackParam, remoteConfigsRepositoryParam, updateUserConfigImplParam, accountManagerParam, confixFeatureToggleParam);
      // The interface binding is the coordinator factory of initialize, so the listener, the
      // observers and the getter share one instance.
      this.advertisementStatusCoordinatorFactoryProvider = (Provider) mailAdvertisementStatusCoordinatorFactoryProvider;
      // DoubleCheck caches the registry: the first get() builds it from a listener factory over
      // the coordinator factory provider, and later calls return the same registry. This must
      // follow the assignment above, or the field read here would still be null.
      this.premiumResultRegistryProvider = DoubleCheck.provider(new PremiumResultRegistry_Factory(new AdvertisementStatusListener_Factory(advertisementStatusCoordinatorFactoryProvider)));
      // Cached the same way, this reads the registry provider assigned just above, so the handler
      // uses the same registry that the component exposes. Its dispatcher comes from the IO
      // dispatcher provider, not from the module's background dispatcher.
      this.premiumResultHandlerProvider = DoubleCheck.provider(new PremiumResultHandler_Factory(premiumResultRegistryProvider, new IoDispatcherProvider(dispatcherComponentParam)));
    }

    /**
     * Adapts a DispatcherComponent to a raw Provider so the handler factory can take its IO
     * dispatcher. It keeps no value, so each get() asks the component again.
     */
    public static final class IoDispatcherProvider implements Provider {
      public final DispatcherComponent dispatcherComponent;

      public IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
        this.dispatcherComponent = dispatcherComponent;
      }

      @Override
      public final Object get() {
        // The cast only types the value as a CoroutineContext; the object is whatever
        // ioDispatcher() returns.
        return (CoroutineContext) dispatcherComponent.ioDispatcher();
      }
    }

    /**
     * Each call builds a new observer, but all of them share the single cached coordinator
     * factory.
     */
    @Override
    public LifecycleObserver provideLifecycleObserver() {
      return advertisementStatusAppLifecycleObserver();
    }

    @Override
    public AdvertisementStatusCoordinatorFactory provideAdvertisementStatusCoordinatorFactory() {
      // Returns the cached coordinator factory, the same instance the observers use and, after the
      // public constructor, the registry's listener too.
      return mailAdvertisementStatusCoordinatorFactoryProvider.get();
    }

    private AdvertisementStatusAppLifecycleObserver advertisementStatusAppLifecycleObserver() {
      return new AdvertisementStatusAppLifecycleObserver(mailAdvertisementStatusCoordinatorFactoryProvider.get(), accountManager);
    }

    /**
     * Order matters here: each create call captures the provider references it is given at that
     * moment, so every provider must be assigned before the line that passes it on. Moving the
     * source-factory assignment above the remote-configs one, for example, would hand it a null
     * remote-configs provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdvertisementStatusModule advertisementStatusModuleParam,
        final AdvertisementStatusCallback callbackParam,
        final RemoteConfigsRepository remoteConfigsRepoParam,
        final UpdateUserConfig updateUserConfigParam, final AccountManager accountManagerParam,
        final ConfixFeatureToggle confixFeatureToggleParam) {
      // InstanceFactory wraps a caller's object so that get() always returns that same object.
      this.accountManagerProvider = InstanceFactory.create(accountManagerParam);
      this.updateUserConfigProvider = InstanceFactory.create(updateUserConfigParam);
      this.remoteConfigsRepoProvider = InstanceFactory.create(remoteConfigsRepoParam);
      this.provideMobileContextListenerProvider = AdvertisementStatusModule_ProvideMobileContextListenerFactory.create(advertisementStatusModuleParam);
      this.confixFeatureToggleProvider = InstanceFactory.create(confixFeatureToggleParam);
      // Unscoped: every get() asks the module again for the dispatcher, both for the source
      // factory and for the coordinator factory.
      this.provideBackgroundDispatcherProvider = AdvertisementStatusModule_ProvideBackgroundDispatcherFactory.create(advertisementStatusModuleParam);
      // Not cached, so every get() on this provider builds a fresh
      // AdvertisementStatusSourceFactory from the five providers.
      this.advertisementStatusSourceFactoryProvider = AdvertisementStatusSourceFactory_Factory.create(updateUserConfigProvider, remoteConfigsRepoProvider, provideMobileContextListenerProvider, confixFeatureToggleProvider, provideBackgroundDispatcherProvider);
      this.callbackProvider = InstanceFactory.create(callbackParam);
      // DoubleCheck makes this the only coordinator factory for the component: the first get()
      // builds it, and later calls return it.
      this.mailAdvertisementStatusCoordinatorFactoryProvider = DoubleCheck.provider(MailAdvertisementStatusCoordinatorFactory_Factory.create(accountManagerProvider, advertisementStatusSourceFactoryProvider, callbackProvider, provideBackgroundDispatcherProvider));
    }
  }
}
