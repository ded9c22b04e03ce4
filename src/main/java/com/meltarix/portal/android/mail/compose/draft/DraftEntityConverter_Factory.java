/*
 * Supplies DraftEntityConverter objects through one stateless factory shared via a nested holder
 * class; each get constructs a new converter.
 */
package com.meltarix.portal.android.mail.compose.draft;

import dagger.internal.Factory;

public final class DraftEntityConverter_Factory implements Factory<DraftEntityConverter> {
  @Override
  public DraftEntityConverter get() {
    return new DraftEntityConverter();
  }

  public static final class InstanceHolder {
    public static final DraftEntityConverter_Factory INSTANCE = new DraftEntityConverter_Factory();
  }

  public static DraftEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }
}
