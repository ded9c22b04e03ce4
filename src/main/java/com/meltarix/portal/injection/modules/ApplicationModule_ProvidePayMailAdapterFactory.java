/*
 * Exposes the PayMailManager itself as the pay mail adapter binding. get forwards whatever the
 * manager provider returns, so both bindings share one instance whenever the manager is scoped.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePayMailAdapterFactory implements Factory {
  public final Provider<PayMailManager> managerProvider;

  public ApplicationModule_ProvidePayMailAdapterFactory(ApplicationModule module,
      Provider<PayMailManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    PayMailManager manager = managerProvider.get();
    return manager;
  }
}
