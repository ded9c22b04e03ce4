/*
 * Provides DispatcherProvider objects, which need no dependencies. create always returns the one
 * shared factory, and each get call constructs a new DispatcherProvider through newInstance.
 */
package com.meltarix.portal.helper;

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
public final class DispatcherProvider_Factory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return newInstance();
  }

  public static DispatcherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider newInstance() {
    return new DispatcherProvider();
  }

  // The holder class is initialized on first use of INSTANCE, so the shared factory is created
  // lazily and once, with thread safety from JVM class initialization.
  private static final class InstanceHolder {
    private static final DispatcherProvider_Factory INSTANCE = new DispatcherProvider_Factory();
  }
}
