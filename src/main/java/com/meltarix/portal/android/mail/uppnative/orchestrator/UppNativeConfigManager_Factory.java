/*
 * Dagger factory that builds a new UppNativeConfigManager on every get call, with no dependencies
 * to resolve.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator;

import dagger.internal.Factory;

public final class UppNativeConfigManager_Factory implements Factory<UppNativeConfigManager> {
  @Override
  public UppNativeConfigManager get() {
    return new UppNativeConfigManager();
  }

  /**
   * Holds one shared factory, created by the JVM the first time this nested class is accessed.
   */
  public static final class InstanceHolder {
    public static final UppNativeConfigManager_Factory INSTANCE = new UppNativeConfigManager_Factory();
  }
}
