/*
 * Supplies AccountSettingsActionEnricher objects, which need no dependencies, and every get()
 * constructs a new enricher.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions;

import dagger.internal.Factory;

public final class AccountSettingsActionEnricher_Factory
    implements Factory<AccountSettingsActionEnricher> {
  @Override
  public final AccountSettingsActionEnricher get() {
    return new AccountSettingsActionEnricher();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final AccountSettingsActionEnricher_Factory INSTANCE =
        new AccountSettingsActionEnricher_Factory();
  }
}
