/*
 * Dagger factory that returns the FileModule held by the ApplicationModule; because that field is
 * final, every get() yields the same object.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideFileModuleFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFileModuleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.fileModule;
  }
}
