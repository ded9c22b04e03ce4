/*
 * Builds TimeStopwatch objects for Dagger; get() and newInstance() make a new stopwatch on every
 * call, and create() always returns one shared factory.
 */
package com.meltarix.portal.android.mail.tracking.measurement.stopwatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeStopwatch_Factory<T> implements Factory<TimeStopwatch<T>> {
  @Override
  public TimeStopwatch<T> get() {
    return newInstance();
  }

  public static <T> TimeStopwatch_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T> TimeStopwatch<T> newInstance() {
    return new TimeStopwatch<T>();
  }

  /**
   * The holder class loads on the first create() call, so the one raw-typed, stateless factory is
   * built lazily, once, and shared by every T.
   */
  private static final class InstanceHolder {
    private static final TimeStopwatch_Factory INSTANCE = new TimeStopwatch_Factory();
  }
}
