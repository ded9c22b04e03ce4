/*
 * Creates PclHandler objects with the no-argument constructor. Because the factory holds no
 * providers, create() returns one shared factory instead of making a new one.
 */
package com.meltarix.portal.pcl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PclHandler_Factory implements Factory<PclHandler> {
  @Override
  public PclHandler get() {
    return newInstance();
  }

  public static PclHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PclHandler newInstance() {
    return new PclHandler();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PclHandler_Factory INSTANCE = new PclHandler_Factory();
  }
}
