/*
 * Builds EntryPointProvider objects for injection; each get() call returns a new instance, while
 * InstanceHolder keeps one shared factory.
 */
package com.meltarix.portal.iap;

import dagger.internal.Factory;

public final class EntryPointProvider_Factory implements Factory<EntryPointProvider> {
  @Override
  public final EntryPointProvider get() {
    return new EntryPointProvider();
  }

  public static final class InstanceHolder {
    public static final EntryPointProvider_Factory INSTANCE = new EntryPointProvider_Factory();
  }
}
