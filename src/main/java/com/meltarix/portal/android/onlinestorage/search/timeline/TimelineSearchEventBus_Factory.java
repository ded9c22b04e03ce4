/*
 * Creates a new TimelineSearchEventBus on each get(). InstanceHolder holds one shared factory,
 * created when that holder class is first initialized.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.Factory;

public final class TimelineSearchEventBus_Factory implements Factory {
  @Override
  public Object get() {
    return new TimelineSearchEventBus();
  }

  public static final class InstanceHolder {
    public static final TimelineSearchEventBus_Factory INSTANCE = new TimelineSearchEventBus_Factory();
  }
}
