/*
 * Returns the remote configuration lifecycle observer from the remote config component's provider
 * on each get.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.remoteconfig.RemoteConfigModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigsDaggerModule_ProvideRemoteConfigurationAppLifecycleObserverFactory implements Factory {
  @Override
  public final Object get() {
    // A null observer raises NullPointerException.
    return Preconditions.checkNotNullFromProvides((RemoteConfigModule.getComponent().remoteConfigurationAppLifecycleObserverProvider.get()));
  }
}
