/*
 * Exposes the NetIdModuleAdapter stored on a NetIdInjectionModule instance, so that code depending
 * on it receives the module's own adapter.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideNetIdModuleAdapterFactory implements Factory<NetIdModuleAdapter> {
  public final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetIdModuleAdapter get() {
    // The adapter is read from the module on each call. If the field is null, this throws.
    return Preconditions.checkNotNullFromProvides(module.moduleAdapter);
  }
}
