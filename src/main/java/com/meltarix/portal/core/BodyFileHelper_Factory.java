/*
 * Dagger factory for BodyFileHelper, which needs no dependencies.
 */
package com.meltarix.portal.core;

import dagger.internal.Factory;

public final class BodyFileHelper_Factory implements Factory<BodyFileHelper> {
  @Override
  public BodyFileHelper get() {
    return new BodyFileHelper();
  }

  /**
   * One shared factory, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final BodyFileHelper_Factory INSTANCE = new BodyFileHelper_Factory();
  }
}
