/*
 * Hands out IapWrapper.INSTANCE on every get(), so all injection points share one wrapper object.
 */
package com.meltarix.portal.iap;

import dagger.internal.Factory;

public final class IapWrapper_Factory implements Factory<IapWrapper> {
  @Override
  public final IapWrapper get() {
    return IapWrapper.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final IapWrapper_Factory INSTANCE = new IapWrapper_Factory();
  }
}
