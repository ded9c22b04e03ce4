/*
 * Supplies BitmapFactoryWrapper objects. The wrapper takes no dependencies, so one shared factory
 * serves every caller, and each get() still returns a fresh wrapper.
 */
package com.meltarix.portal.ui.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BitmapFactoryWrapper_Factory implements Factory<BitmapFactoryWrapper> {
  @Override
  public BitmapFactoryWrapper get() {
    return newInstance();
  }

  public static BitmapFactoryWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapFactoryWrapper newInstance() {
    return new BitmapFactoryWrapper();
  }

  /**
   * The JVM initialises INSTANCE when this holder class is first used, which happens through
   * create(). No explicit locking is needed.
   */
  private static final class InstanceHolder {
    static final BitmapFactoryWrapper_Factory INSTANCE = new BitmapFactoryWrapper_Factory();
  }
}
