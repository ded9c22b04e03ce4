/*
 * Works out the app's AppBrand from the application package name. get takes the Context held by
 * the instance factory, reads its package name and passes it to AppBrand.Companion.of, which
 * decides the brand.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import android.content.Context;

import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class CoreBrandModule_ProvideAppBrandFactory implements Factory {
  public final InstanceFactory appContextProvider;

  public CoreBrandModule_ProvideAppBrandFactory(InstanceFactory appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) appContextProvider.get();
    // The brand depends only on this package name.
    String packageName = context.getPackageName();
    return AppBrand.Companion.of(packageName);
  }
}
