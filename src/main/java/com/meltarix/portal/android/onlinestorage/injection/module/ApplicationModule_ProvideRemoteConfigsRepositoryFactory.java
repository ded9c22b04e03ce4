/*
 * Supplies the remote configs repository by asking the module's host API on each get() call. The
 * factory builds nothing itself.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideRemoteConfigsRepositoryFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideRemoteConfigsRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.hostApi.getRemoteConfigsRepository();
  }
}
