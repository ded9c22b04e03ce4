package com.meltarix.portal.oneinbox;

import dagger.internal.Factory;

public final class OneInboxSupportProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return OneInboxSupportProvider.INSTANCE;
  }

  /**
   * One shared, stateless factory; each get() returns the one provider object.
   */
  public static final class InstanceHolder {
    public static final OneInboxSupportProvider_Factory INSTANCE = new OneInboxSupportProvider_Factory();
  }
}
