/*
 * Dagger factory that builds a new ModulesManager on each get(), handing it the module collection
 * produced by the stored provider at that moment.
 */
package com.meltarix.portal.modules;

import com.meltarix.portal.modules.di.ModulesDaggerModule_ProvideModulesByTypeFactory;

import dagger.internal.Factory;

public final class ModulesManager_Factory implements Factory<ModulesManager> {
  public final ModulesDaggerModule_ProvideModulesByTypeFactory allModulesProvider;

  public ModulesManager_Factory(
          ModulesDaggerModule_ProvideModulesByTypeFactory allModulesProvider) {
    this.allModulesProvider = allModulesProvider;
  }

  @Override
  public ModulesManager get() {
    return new ModulesManager(allModulesProvider.get());
  }
}
