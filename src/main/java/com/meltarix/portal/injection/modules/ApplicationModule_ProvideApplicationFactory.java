/*
 * A Dagger Factory for Application that reads the mail application from the module on each get()
 * rather than keeping it.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Supplies the application object that the module was built with.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return module.getMailApplication();
  }

  /**
   * The constructor is private, so this method is the only way to build one.
   */
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
