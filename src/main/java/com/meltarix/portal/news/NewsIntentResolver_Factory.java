package com.meltarix.portal.news;

import dagger.internal.Factory;

import io.sentry.util.IntegrationUtils;

public final class NewsIntentResolver_Factory implements Factory {
  @Override
  public final Object get() {
    return new IntegrationUtils();
  }

  /**
   * Holds one shared factory instance so callers do not build new ones.
   */
  public static final class InstanceHolder {
    public static final NewsIntentResolver_Factory INSTANCE = new NewsIntentResolver_Factory();
  }
}
