/*
 * Builds a TrinityAttachmentConverter, which takes no dependencies, so the factory holds no state
 * and InstanceHolder keeps one shared factory instance.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import dagger.internal.Factory;

public final class TrinityAttachmentConverter_Factory implements Factory<TrinityAttachmentConverter> {
  @Override
  public TrinityAttachmentConverter get() {
    // A new converter is returned on each call; only the factory is shared.
    return new TrinityAttachmentConverter();
  }

  public static final class InstanceHolder {
    public static final TrinityAttachmentConverter_Factory INSTANCE = new TrinityAttachmentConverter_Factory();
  }
}
