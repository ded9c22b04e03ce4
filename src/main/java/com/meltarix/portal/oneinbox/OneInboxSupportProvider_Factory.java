package com.meltarix.portal.oneinbox;

import dagger.internal.Factory;

public final class OneInboxSupportProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return new OneInboxSupportProvider();
  }

  /**
   * One shared, stateless factory; each get() still returns a new provider.
   */
  public static final class InstanceHolder {
    public static final OneInboxSupportProvider_Factory INSTANCE = new OneInboxSupportProvider_Factory();
  }
}
