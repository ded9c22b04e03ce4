/*
 * Wires together the inputs ConfixCommunicatorProvider needs: a guest communicator, a network
 * communicator provider, an account manager, a Retrofit service factory, a coroutine dispatcher
 * and the debug data store. Most inputs are held as concrete factory types so get() can call them
 * directly. Only the debug data store arrives through a generic Provider. Each get() call pulls a
 * value from every input and returns a new ConfixCommunicatorProvider.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigDebugDataStore;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideAccountManagerFactory;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfixCommunicatorProvider_Factory implements Factory {
  public final GuestConfixCommunicator_Factory guestConfixCommunicatorProvider;

  public final RemoteConfigDIModule_ProvideNetworkCommunicatorProviderFactory networkCommunicatorProvider;

  public final RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider;

  public final RetrofitServiceFactory_Factory retrofitServiceFactoryProvider;

  /**
   * Its get() supplies the CoroutineDispatcher passed as the constructor's fifth argument.
   */
  public final RemoteConfigDIModule_ProvideBackgroundDispatcherFactory ioDispatcherProvider;

  /**
   * This is the only dependency held as a generic Provider, so its scoping is decided outside this
   * class.
   */
  public final Provider<RemoteConfigDebugDataStore> remoteConfigDebugDataStoreProvider;

  public ConfixCommunicatorProvider_Factory(
      GuestConfixCommunicator_Factory guestConfixCommunicatorProvider,
      RemoteConfigDIModule_ProvideNetworkCommunicatorProviderFactory networkCommunicatorProvider,
      RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider,
      RetrofitServiceFactory_Factory retrofitServiceFactoryProvider,
      RemoteConfigDIModule_ProvideBackgroundDispatcherFactory ioDispatcherProvider,
      Provider remoteConfigDebugDataStoreProvider) {
    this.guestConfixCommunicatorProvider = guestConfixCommunicatorProvider;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.remoteConfigDebugDataStoreProvider = remoteConfigDebugDataStoreProvider;
  }

  @Override
  public final Object get() {
    // The account manager is obtained by passing this factory's module field to the module's
    // static provide method, not through accountManagerProvider.get(). It is resolved before any
    // other dependency.
    AccountManager accountManager = RemoteConfigDIModule_ProvideAccountManagerFactory.provideAccountManager(accountManagerProvider.module);
    // Arguments are evaluated left to right, so the guest communicator is built before the
    // network, Retrofit, dispatcher and debug store values. Each cast turns a factory's Object
    // result into the constructor's parameter type, and a mismatch throws ClassCastException.
    return new ConfixCommunicatorProvider((GuestConfixCommunicator) guestConfixCommunicatorProvider.get(), (NetworkCommunicatorProvider) networkCommunicatorProvider.get(), accountManager, (RetrofitServiceFactory) retrofitServiceFactoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get(), remoteConfigDebugDataStoreProvider.get());
  }
}
