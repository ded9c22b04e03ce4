/*
 * Creates SpecialFolderDetector objects through its no-argument constructor. create returns one
 * shared factory held in a lazily loaded nested class. get() and newInstance build a new detector
 * on each call unless the component caches it under the Reusable scope.
 */
package com.meltarix.portal.commands.mail.rest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class SpecialFolderDetector_Factory implements Factory<SpecialFolderDetector> {
  @Override
  public SpecialFolderDetector get() {
    return newInstance();
  }

  public static SpecialFolderDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecialFolderDetector newInstance() {
    return new SpecialFolderDetector();
  }

  /**
   * The JVM loads this holder class on the first call to create, so INSTANCE is initialized lazily
   * and only once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SpecialFolderDetector_Factory INSTANCE = new SpecialFolderDetector_Factory();
  }
}
