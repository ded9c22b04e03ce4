/*
 * Supplies DailyAggregationResponseConverter instances for Dagger through a stateless factory that
 * has no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyAggregationResponseConverter_Factory implements Factory<DailyAggregationResponseConverter> {
  @Override
  public DailyAggregationResponseConverter get() {
    // Builds a fresh converter on every call. Only the factory itself is shared.
    return newInstance();
  }

  public static DailyAggregationResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyAggregationResponseConverter newInstance() {
    return new DailyAggregationResponseConverter();
  }

  /**
   * The JVM initializes this holder on its first access from create, and class initialization
   * ensures INSTANCE is built only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final DailyAggregationResponseConverter_Factory INSTANCE = new DailyAggregationResponseConverter_Factory();
  }
}
