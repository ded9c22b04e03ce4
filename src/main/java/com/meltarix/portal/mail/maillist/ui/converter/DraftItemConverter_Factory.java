/*
 * Hands back the one shared draft item converter on every call; the holder keeps a single factory
 * object for reuse.
 */
package com.meltarix.portal.mail.maillist.ui.converter;

import dagger.internal.Factory;

public final class DraftItemConverter_Factory implements Factory<DraftItemConverter> {
  @Override
  public DraftItemConverter get() {
    return DraftItemConverter.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final DraftItemConverter_Factory INSTANCE = new DraftItemConverter_Factory();
  }
}
