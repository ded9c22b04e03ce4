/*
 * Dagger factory that wraps a bound Map in a new FreeProductsProvider on each get(), casting it to
 * a raw Map so key and value types go unchecked.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Map;

public final class FreeProductsProvider_Factory implements Factory {
  public final InstanceFactory freeProductsProvider;

  public FreeProductsProvider_Factory(InstanceFactory freeProductsProvider) {
    this.freeProductsProvider = freeProductsProvider;
  }

  @Override
  public final Object get() {
    return new FreeProductsProvider((Map) freeProductsProvider.get());
  }
}
