/*
 * Detects the app brand from the package name of the provided application context and wraps the
 * result in an AppBrand.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.lib.brand.AppBrand;
import com.meltarix.portal.android.lib.brand.BrandHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAppBrandFactory implements Factory {
  public final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideAppBrandFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    Context appContext = appContextProvider.get();
    // The brand is recomputed from the package name on every get call, and a new AppBrand is
    // returned each time. Nothing is cached here.
    return new AppBrand(BrandHelper.detectBrand(appContext.getPackageName()));
  }
}
