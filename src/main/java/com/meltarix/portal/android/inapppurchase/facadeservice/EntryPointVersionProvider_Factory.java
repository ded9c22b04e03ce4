/*
 * Dagger factory needing no dependencies, so one shared factory sits in InstanceHolder,
 * initialised on first access, while each get() still returns a new provider.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice;

import dagger.internal.Factory;

public final class EntryPointVersionProvider_Factory implements Factory<EntryPointVersionProvider> {
  @Override
  public EntryPointVersionProvider get() {
    return new EntryPointVersionProvider();
  }

  public static final class InstanceHolder {
    public static final EntryPointVersionProvider_Factory INSTANCE = new EntryPointVersionProvider_Factory();
  }
}
