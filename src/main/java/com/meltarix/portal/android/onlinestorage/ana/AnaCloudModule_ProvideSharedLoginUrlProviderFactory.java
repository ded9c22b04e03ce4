/*
 * Dagger factory that returns a new NoOpSharedLoginUrlProviderImpl on each get(); the factory
 * holds no state, so InstanceHolder keeps one reusable copy of it.
 */
package com.meltarix.portal.android.onlinestorage.ana;

import com.meltarix.portal.android.onlinestorage.account.ottjump.NoOpSharedLoginUrlProviderImpl;

import dagger.internal.Factory;

public final class AnaCloudModule_ProvideSharedLoginUrlProviderFactory implements Factory {
  @Override
  public Object get() {
    return new NoOpSharedLoginUrlProviderImpl();
  }

  public static final class InstanceHolder {
    public static final AnaCloudModule_ProvideSharedLoginUrlProviderFactory INSTANCE = new AnaCloudModule_ProvideSharedLoginUrlProviderFactory();
  }
}
