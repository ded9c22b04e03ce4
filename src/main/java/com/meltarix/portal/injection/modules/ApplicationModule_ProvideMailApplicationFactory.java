/*
 * Returns the mail application held by the module, delegating to getMailApplication() on every
 * call without caching the result itself.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMailApplicationFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideMailApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.getMailApplication();
  }
}
