/*
 * Dagger factory that hands out the directories field of the module's MailHostApi, read anew on
 * each get().
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideDirectoriesFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDirectoriesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.hostApi.directories;
  }
}
