/*
 * Creates a Play Core AppUpdateManager for the context that the injected provider supplies.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAppUpdateManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppUpdateManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // AppUpdateManagerFactory.create runs on each get call. Every request yields a manager built
    // from the context fetched just above.
    return AppUpdateManagerFactory.create(context);
  }
}
