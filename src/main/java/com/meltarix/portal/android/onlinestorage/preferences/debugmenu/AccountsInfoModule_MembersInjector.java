/*
 * Fills the acc field of an existing AccountsInfoModule with an account manager taken from a
 * provider. injectMembers reads the provider once per call and delegates to the static injectAcc,
 * which writes the field directly.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsInfoModule_MembersInjector implements MembersInjector<AccountsInfoModule> {
  private final Provider<OnlineStorageAccountManager> accProvider;

  public AccountsInfoModule_MembersInjector(Provider<OnlineStorageAccountManager> accProvider) {
    this.accProvider = accProvider;
  }

  public static MembersInjector<AccountsInfoModule> create(
      Provider<OnlineStorageAccountManager> accProvider) {
    return new AccountsInfoModule_MembersInjector(accProvider);
  }

  @Override
  public void injectMembers(AccountsInfoModule instance) {
    injectAcc(instance, accProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule.acc")
  public static void injectAcc(AccountsInfoModule instance, OnlineStorageAccountManager acc) {
    instance.acc = acc;
  }
}
