/*
 * Creates a new TimelineAlteredEventBus on each get(). InstanceHolder holds one shared factory,
 * created when that holder class is first initialized.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class TimelineAlteredEventBus_Factory implements Factory {
  @Override
  public Object get() {
    return new TimelineAlteredEventBus();
  }

  public static final class InstanceHolder {
    public static final TimelineAlteredEventBus_Factory INSTANCE = new TimelineAlteredEventBus_Factory();
  }
}
