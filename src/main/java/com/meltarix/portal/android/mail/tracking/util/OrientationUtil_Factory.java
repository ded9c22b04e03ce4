/*
 * Makes OrientationUtil objects with its no-argument constructor. create() returns one shared
 * factory, while every get() or newInstance() call builds a fresh OrientationUtil.
 */
package com.meltarix.portal.android.mail.tracking.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrientationUtil_Factory implements Factory<OrientationUtil> {
  @Override
  public OrientationUtil get() {
    return newInstance();
  }

  public static OrientationUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrientationUtil newInstance() {
    return new OrientationUtil();
  }

  /**
   * The holder class is initialized on the first create() call, and the JVM runs that
   * initialization once. All callers therefore receive the same factory without explicit locking.
   */
  private static final class InstanceHolder {
    static final OrientationUtil_Factory INSTANCE = new OrientationUtil_Factory();
  }
}
