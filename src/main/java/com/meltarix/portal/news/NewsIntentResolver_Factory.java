/*
 * Dagger factory whose get() builds a new NewsIntentResolver on every call.
 */
package com.meltarix.portal.news;

import dagger.internal.Factory;

public final class NewsIntentResolver_Factory implements Factory {
  @Override
  public final Object get() {
    return new NewsIntentResolver();
  }

  /**
   * Holds one shared factory instance, which has no state of its own.
   */
  public static final class InstanceHolder {
    public static final NewsIntentResolver_Factory INSTANCE = new NewsIntentResolver_Factory();
  }
}
