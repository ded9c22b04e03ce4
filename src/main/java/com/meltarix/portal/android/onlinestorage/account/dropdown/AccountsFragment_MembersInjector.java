/*
 * Sets the single account manager field of an AccountsFragment. injectMembers takes one value from
 * the stored provider and assigns it through injectOnlineStorageAccountManager, which can also be
 * called on its own.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AccountsFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AccountsFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  /**
   * Calls the provider once per call, so injecting the same fragment twice assigns a fresh
   * provider result each time.
   */
  @Override
  public void injectMembers(AccountsFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must not be private in AccountsFragment; a null
   * value is stored as is.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AccountsFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
