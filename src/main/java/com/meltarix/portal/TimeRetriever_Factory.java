package com.meltarix.portal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TimeRetriever_Factory implements Factory<TimeRetriever> {
  @Override
  public TimeRetriever get() {
    return newInstance();
  }

  public static TimeRetriever_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeRetriever newInstance() {
    return new TimeRetriever();
  }

  public static final class InstanceHolder {
    public static final TimeRetriever_Factory INSTANCE = new TimeRetriever_Factory();
  }
}
