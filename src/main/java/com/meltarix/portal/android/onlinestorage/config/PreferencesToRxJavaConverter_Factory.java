/*
 * Creates PreferencesToRxJavaConverter objects, which take no dependencies, from one factory
 * instance shared by all create() calls.
 */
package com.meltarix.portal.android.onlinestorage.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesToRxJavaConverter_Factory implements Factory<PreferencesToRxJavaConverter> {
  @Override
  public PreferencesToRxJavaConverter get() {
    return newInstance();
  }

  /**
   * Returns the same factory object each time, but get() on it still constructs a new converter
   * per call.
   */
  public static PreferencesToRxJavaConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesToRxJavaConverter newInstance() {
    return new PreferencesToRxJavaConverter();
  }

  private static final class InstanceHolder {
    private static final PreferencesToRxJavaConverter_Factory INSTANCE = new PreferencesToRxJavaConverter_Factory();
  }
}
