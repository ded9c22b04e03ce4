/*
 * Dagger factory that returns a new ExternalShareAlteredEventBus on every get call; InstanceHolder
 * keeps one shared factory, which holds no state.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ExternalShareAlteredEventBus_Factory implements Factory<ExternalShareAlteredEventBus> {
  @Override
  public ExternalShareAlteredEventBus get() {
    return new ExternalShareAlteredEventBus();
  }

  public static final class InstanceHolder {
    public static final ExternalShareAlteredEventBus_Factory INSTANCE = new ExternalShareAlteredEventBus_Factory();
  }
}
