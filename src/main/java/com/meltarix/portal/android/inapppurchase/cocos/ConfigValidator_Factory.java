/*
 * Dagger factory that builds a ConfigValidator from the concrete FreeProductsProvider_Factory, so
 * each validator receives a newly built free-products provider.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.internal.Factory;

public final class ConfigValidator_Factory implements Factory {
  public final FreeProductsProvider_Factory freeProductProvider;

  public ConfigValidator_Factory(FreeProductsProvider_Factory freeProductProvider) {
    this.freeProductProvider = freeProductProvider;
  }

  @Override
  public final Object get() {
    return new ConfigValidator((FreeProductsProvider) freeProductProvider.get());
  }
}
