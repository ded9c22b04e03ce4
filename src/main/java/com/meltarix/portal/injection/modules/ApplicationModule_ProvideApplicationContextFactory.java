/*
 * A Dagger Factory for Context whose every get() asks the application module for its mail
 * application, holding no result between calls.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the application itself as the app-wide Context.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * The value comes from the same getMailApplication() call that the Application factory makes,
   * here typed as Context.
   */
  @Override
  public Context get() {
    return module.getMailApplication();
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
