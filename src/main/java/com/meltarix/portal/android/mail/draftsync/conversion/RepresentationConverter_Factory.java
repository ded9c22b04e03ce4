/*
 * Supplies RepresentationConverter objects through the Factory interface: create returns one
 * shared factory, and every get or newInstance call builds a new converter with no arguments and
 * no caching.
 */
package com.meltarix.portal.android.mail.draftsync.conversion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepresentationConverter_Factory implements Factory<RepresentationConverter> {
  @Override
  public RepresentationConverter get() {
    return newInstance();
  }

  public static RepresentationConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepresentationConverter newInstance() {
    return new RepresentationConverter();
  }

  /**
   * Holder idiom: the JVM initializes this class only on the first create call and does so under
   * class-loading locks, so INSTANCE is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final RepresentationConverter_Factory INSTANCE = new RepresentationConverter_Factory();
  }
}
