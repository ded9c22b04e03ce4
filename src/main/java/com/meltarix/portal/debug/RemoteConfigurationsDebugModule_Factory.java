/*
 * Creates RemoteConfigurationsDebugModule through its no-argument constructor. The factory needs
 * no dependencies, so one shared factory instance serves every caller.
 */
package com.meltarix.portal.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigurationsDebugModule_Factory implements Factory<RemoteConfigurationsDebugModule> {
  @Override
  public RemoteConfigurationsDebugModule get() {
    return newInstance();
  }

  public static RemoteConfigurationsDebugModule_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigurationsDebugModule newInstance() {
    return new RemoteConfigurationsDebugModule();
  }

  // Holder idiom: the JVM initializes INSTANCE once, on the first create call, without explicit
  // locking. get still returns a new module every time.
  private static final class InstanceHolder {
    static final RemoteConfigurationsDebugModule_Factory INSTANCE = new RemoteConfigurationsDebugModule_Factory();
  }
}
