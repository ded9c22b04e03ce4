/*
 * Builds a MailQuotaNotificationBuilder for dependency injection. Each get() call creates a new
 * builder from the Context and the Android15ActivityOptionsProvider that its two providers return
 * at that moment.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import android.content.Context;

import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailQuotaNotificationBuilder_Factory implements Factory<MailQuotaNotificationBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  /**
   * The options provider arrives as the concrete module factory but is stored as a plain Provider,
   * so get() only relies on the Provider contract.
   */
  public MailQuotaNotificationBuilder_Factory(
      Provider<Context> contextProvider,
      ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory android15ActivityOptionsProvider) {
    this.contextProvider = contextProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }

  @Override
  public MailQuotaNotificationBuilder get() {
    return new MailQuotaNotificationBuilder(
        contextProvider.get(), android15ActivityOptionsProvider.get());
  }
}
