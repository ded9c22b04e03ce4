/*
 * Builds BuildVersionProvider objects, which need no dependencies. create hands out one shared
 * factory from a lazily initialised holder, while get and newInstance build a new provider on each
 * call.
 */
package com.meltarix.portal.util;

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
public final class BuildVersionProvider_Factory implements Factory<BuildVersionProvider> {
  @Override
  public BuildVersionProvider get() {
    return newInstance();
  }

  public static BuildVersionProvider_Factory create() {
    // Returns the same factory every time. It is built on first access to InstanceHolder, which
    // Java's class initialisation makes happen exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static BuildVersionProvider newInstance() {
    // Each call builds a separate object, even when the factory is shared.
    return new BuildVersionProvider();
  }

  private static final class InstanceHolder {
    private static final BuildVersionProvider_Factory INSTANCE = new BuildVersionProvider_Factory();
  }
}
