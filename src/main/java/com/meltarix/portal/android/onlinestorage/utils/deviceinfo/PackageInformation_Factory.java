/*
 * Dagger factory that creates a new PackageInformation on every get() from the Context its
 * provider supplies, caching nothing itself.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PackageInformation_Factory implements Factory<PackageInformation> {
  public final Provider<Context> contextProvider;

  public PackageInformation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInformation get() {
    return new PackageInformation(contextProvider.get());
  }
}
