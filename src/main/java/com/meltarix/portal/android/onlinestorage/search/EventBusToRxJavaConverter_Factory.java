/*
 * Supplies EventBusToRxJavaConverter instances for Dagger through one shared factory that has no
 * dependencies.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventBusToRxJavaConverter_Factory implements Factory<EventBusToRxJavaConverter> {
  @Override
  public EventBusToRxJavaConverter get() {
    return newInstance();
  }

  public static EventBusToRxJavaConverter_Factory create() {
    // Returns the same factory on every call, which works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static EventBusToRxJavaConverter newInstance() {
    // Calls the no-argument constructor, so each get call yields a separate converter.
    return new EventBusToRxJavaConverter();
  }

  private static final class InstanceHolder {
    private static final EventBusToRxJavaConverter_Factory INSTANCE = new EventBusToRxJavaConverter_Factory();
  }
}
