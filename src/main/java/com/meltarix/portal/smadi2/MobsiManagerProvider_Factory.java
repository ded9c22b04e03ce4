/*
 * Supplies MobsiManagerProvider objects to Dagger. The factory needs no dependencies, so create()
 * always returns one shared factory, and each get() builds a new object through newInstance().
 */
package com.meltarix.portal.smadi2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobsiManagerProvider_Factory implements Factory<MobsiManagerProvider> {
  @Override
  public MobsiManagerProvider get() {
    return newInstance();
  }

  public static MobsiManagerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobsiManagerProvider newInstance() {
    return new MobsiManagerProvider();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create() first touches this nested class.
   * Class initialization is thread-safe, so concurrent first calls still see a single factory.
   */
  private static final class InstanceHolder {
    private static final MobsiManagerProvider_Factory INSTANCE = new MobsiManagerProvider_Factory();
  }
}
