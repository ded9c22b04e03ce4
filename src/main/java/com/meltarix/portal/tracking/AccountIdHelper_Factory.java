/*
 * Builds an AccountIdHelper from a MailListModuleAdapter provider, asking that provider again and
 * returning a new helper on every get() call.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountIdHelper_Factory implements Factory<AccountIdHelper> {
  public final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public AccountIdHelper_Factory(Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  @Override
  public AccountIdHelper get() {
    // Whether the adapter is shared or fresh here depends on how the provider passed in is scoped.
    return new AccountIdHelper(mailListModuleAdapterProvider.get());
  }
}
