/*
 * Supplies the debug overrides data store. get takes the application Context from the instance
 * factory and hands it to getDebugOverridesDataStore in RemoteConfigDIModuleKt.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class RemoteConfigDIModule_ProvideDebugOverridesDataStoreFactory implements Factory {
  public final InstanceFactory appContextProvider;

  public RemoteConfigDIModule_ProvideDebugOverridesDataStoreFactory(RemoteConfigDIModule module,
      InstanceFactory appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) appContextProvider.get();
    // Store creation and any reuse across calls are handled by that function, not by this factory.
    return RemoteConfigDIModuleKt.getDebugOverridesDataStore(context);
  }
}
