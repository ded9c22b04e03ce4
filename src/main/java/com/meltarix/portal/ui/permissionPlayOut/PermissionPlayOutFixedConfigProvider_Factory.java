/*
 * Builds a PermissionPlayOutFixedConfigProvider from a PayMailAdapter, an AccountManager and a
 * BuildInfoProvider. get() makes a new config provider on every call.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider;
import com.meltarix.portal.android.mail.maildrop.config.PayMailAdapter;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionPlayOutFixedConfigProvider_Factory implements Factory<PermissionPlayOutFixedConfigProvider> {
  public final Provider<PayMailAdapter> payMailAdapterProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * Parameters come in the opposite order to the fields: the account manager first, then the pay
   * mail adapter. Positional callers must follow this order.
   */
  public PermissionPlayOutFixedConfigProvider_Factory(
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      Provider<PayMailAdapter> payMailAdapterProvider) {
    this.payMailAdapterProvider = payMailAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PermissionPlayOutFixedConfigProvider get() {
    // The BuildInfoProvider is built directly here rather than taken from a provider, so each
    // config provider gets its own.
    return new PermissionPlayOutFixedConfigProvider(
        payMailAdapterProvider.get(),
        new BuildInfoProvider(),
        accountManagerProvider.get());
  }
}
