/*
 * Supplies LocalQuotaImageProvider objects to Dagger: each get() builds a new one with no
 * dependencies, and InstanceHolder keeps one shared factory.
 */
package com.meltarix.portal.android.mail.ucl.providers;

import dagger.internal.Factory;

public final class LocalQuotaImageProvider_Factory implements Factory<LocalQuotaImageProvider> {
  @Override
  public LocalQuotaImageProvider get() {
    return new LocalQuotaImageProvider();
  }

  public static final class InstanceHolder {
    public static final LocalQuotaImageProvider_Factory INSTANCE = new LocalQuotaImageProvider_Factory();
  }
}
