/*
 * Supplies MailQuotaUpsellPreferences for Dagger: each get() takes a Context from the stored
 * provider and passes it through newInstance to the one-argument constructor.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailQuotaUpsellPreferences_Factory implements Factory<MailQuotaUpsellPreferences> {
  private final Provider<Context> contextProvider;

  public MailQuotaUpsellPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailQuotaUpsellPreferences get() {
    // The factory's constructor never calls the provider, so building the factory does not require
    // the Context yet; it is fetched on each get().
    return newInstance(contextProvider.get());
  }

  public static MailQuotaUpsellPreferences_Factory create(Provider<Context> contextProvider) {
    return new MailQuotaUpsellPreferences_Factory(contextProvider);
  }

  public static MailQuotaUpsellPreferences newInstance(Context context) {
    return new MailQuotaUpsellPreferences(context);
  }
}
