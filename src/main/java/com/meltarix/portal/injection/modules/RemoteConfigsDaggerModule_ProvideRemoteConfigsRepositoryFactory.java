/*
 * Hands out the remote configs repository held by the remote config component, through a static
 * method that get delegates to.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.remoteconfig.RemoteConfigModule;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory implements Factory {
  public final RemoteConfigsDaggerModule module;

  public RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(
      RemoteConfigsDaggerModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideRemoteConfigsRepository(module);
  }

  public static RemoteConfigsRepository provideRemoteConfigsRepository(
      RemoteConfigsDaggerModule instance) {
    // The repository comes from the component's debugRemoteConfigsRepositoryProvider. A null
    // result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides((RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get()));
  }
}
