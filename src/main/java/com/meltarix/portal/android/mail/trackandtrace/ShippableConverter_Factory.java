/*
 * Dagger factory for ShippableConverter, which has no dependencies; get builds a new converter
 * through newInstance on every call, and create returns a single shared factory.
 */
package com.meltarix.portal.android.mail.trackandtrace;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShippableConverter_Factory implements Factory<ShippableConverter> {
  @Override
  public ShippableConverter get() {
    return newInstance();
  }

  public static ShippableConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippableConverter newInstance() {
    return new ShippableConverter();
  }

  /**
   * Initialized on first access to INSTANCE, so no factory exists until create is called.
   */
  private static final class InstanceHolder {
    private static final ShippableConverter_Factory INSTANCE = new ShippableConverter_Factory();
  }
}
