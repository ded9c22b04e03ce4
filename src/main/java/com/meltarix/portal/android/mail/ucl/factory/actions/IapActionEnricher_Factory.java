/*
 * Creates a new IapActionEnricher on every get() call. No dependencies are needed, and
 * InstanceHolder keeps one reusable factory.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions;

import dagger.internal.Factory;

public final class IapActionEnricher_Factory implements Factory<IapActionEnricher> {
  @Override
  public final IapActionEnricher get() {
    return new IapActionEnricher();
  }

  public static final class InstanceHolder {
    public static final IapActionEnricher_Factory INSTANCE = new IapActionEnricher_Factory();
  }
}
