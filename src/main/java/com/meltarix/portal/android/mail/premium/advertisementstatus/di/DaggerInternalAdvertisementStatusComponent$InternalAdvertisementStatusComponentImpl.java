package com.meltarix.portal.android.mail.premium.advertisementstatus.di;

import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent$DispatcherComponentImpl;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory_Factory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusListener_Factory;
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSource_Factory;
import com.meltarix.portal.android.mail.premium.result.PremiumResultHandler;
import com.meltarix.portal.android.mail.premium.result.PremiumResultHandler_Factory;
import com.meltarix.portal.android.mail.premium.result.PremiumResultRegistry;
import com.meltarix.portal.android.mail.premium.result.PremiumResultRegistry_Factory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.internal.data.local.UpdateUserConfigImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Wires the advertisement-status graph from the instances passed to the constructor. Each provider
 * takes the ones assigned before it, so these assignments must stay in this order.
 */
public final class DaggerInternalAdvertisementStatusComponent$InternalAdvertisementStatusComponentImpl {
    public final AccountManager accountManager;

    public final InstanceFactory accountManagerProvider;

    public final InstanceFactory updateUserConfigProvider;

    public final AdvertisementStatusSource_Factory advertisementStatusSourceProvider;

    public final Provider<AdvertisementStatusCoordinatorFactory> advertisementStatusCoordinatorFactoryProvider;

    public final Provider<PremiumResultRegistry> premiumResultRegistryProvider;

    public final Provider<PremiumResultHandler> premiumResultHandlerProvider;

    public DaggerInternalAdvertisementStatusComponent$InternalAdvertisementStatusComponentImpl(
        DaggerDispatcherComponent$DispatcherComponentImpl dispatcherComponentParam,
        AdvertisementStatusCallback advertisementStatusCallbackParam,
        RemoteConfigsRepository remoteConfigsRepositoryParam, UpdateUserConfigImpl updateUserConfigImplParam,
        AccountManager accountManagerParam) {
      this.accountManager = accountManagerParam;
      this.accountManagerProvider = InstanceFactory.create(accountManagerParam);
      this.updateUserConfigProvider = InstanceFactory.create(updateUserConfigImplParam);
      this.advertisementStatusSourceProvider = new AdvertisementStatusSource_Factory(updateUserConfigProvider, InstanceFactory.create(remoteConfigsRepositoryParam));
      // DoubleCheck makes the coordinator factory a lazily created single instance for this
      // component. The uncached status source factory therefore runs only when that instance is
      // first built.
      this.advertisementStatusCoordinatorFactoryProvider = DoubleCheck.provider(new AdvertisementStatusCoordinatorFactory_Factory(accountManagerProvider, advertisementStatusSourceProvider, InstanceFactory.create(advertisementStatusCallbackParam)));
      // The listener factory is uncached, but only the cached registry calls it. So this component
      // builds one listener.
      this.premiumResultRegistryProvider = DoubleCheck.provider(new PremiumResultRegistry_Factory(new AdvertisementStatusListener_Factory(advertisementStatusCoordinatorFactoryProvider)));
      // The IO dispatcher is looked up on each request to its provider. Because the handler is
      // cached, that happens once per component.
      this.premiumResultHandlerProvider = DoubleCheck.provider(new PremiumResultHandler_Factory(premiumResultRegistryProvider, new IoDispatcherProvider(dispatcherComponentParam)));
    }

    /**
     * Adapts DispatcherComponent.ioDispatcher() to a Provider so the handler factory can fetch the
     * IO dispatcher lazily.
     */
    public static final class IoDispatcherProvider implements Provider {
      public final DispatcherComponent dispatcherComponent;

      public IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
        this.dispatcherComponent = dispatcherComponent;
      }

      @Override
      public final Object get() {
        return (CoroutineContext) dispatcherComponent.ioDispatcher();
      }
    }
  }
