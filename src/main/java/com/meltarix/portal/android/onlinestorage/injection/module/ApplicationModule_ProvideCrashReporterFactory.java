/*
 * Dagger factory that returns the crashReporter field of the module's MailHostApi, read at each
 * get() rather than copied at construction.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCrashReporterFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.hostApi.crashReporter;
  }
}
