/*
 * Supplies RepresentationConverter objects, which need no dependencies: create() returns one
 * shared factory, while get() and newInstance() build a new converter on every call.
 */
package com.meltarix.portal.android.mail.outboxsync.conversion;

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
   * The holder class is initialized only when create() first reads INSTANCE, and class
   * initialization runs once, so every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final RepresentationConverter_Factory INSTANCE = new RepresentationConverter_Factory();
  }
}
