/*
 * Provides the RemoteConfigDebugDataStore. get takes the application Context from its instance
 * factory and delegates creation to getRemoteConfigDebugDataStore in RemoteConfigDIModuleKt.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class RemoteConfigDIModule_ProvideRemoteConfigDebugDataStoreFactory implements Factory {
  public final InstanceFactory appContextProvider;

  public RemoteConfigDIModule_ProvideRemoteConfigDebugDataStoreFactory(RemoteConfigDIModule module,
      InstanceFactory appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) appContextProvider.get();
    // The ConfixService provider also resolves this store, so creating the service triggers this
    // call.
    return RemoteConfigDIModuleKt.getRemoteConfigDebugDataStore(context);
  }
}
