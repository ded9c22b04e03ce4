/*
 * Dagger factory that returns a new ExternalShareContextProvider on every get call; InstanceHolder
 * keeps one shared factory, which holds no state.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ExternalShareContextProvider_Factory implements Factory<ExternalShareContextProvider> {
  @Override
  public ExternalShareContextProvider get() {
    return new ExternalShareContextProvider();
  }

  public static final class InstanceHolder {
    public static final ExternalShareContextProvider_Factory INSTANCE = new ExternalShareContextProvider_Factory();
  }
}
