/*
 * Dagger injector for AccountStateAwareActivity that sets its single account-manager field.
 * injectMembers reads the provider once per call and passes the value to the static setter.
 * Subclasses' injectors call that setter directly instead of using an instance of this class.
 */
package com.meltarix.portal.android.onlinestorage.activity;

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
public final class AccountStateAwareActivity_MembersInjector implements MembersInjector<AccountStateAwareActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public AccountStateAwareActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<AccountStateAwareActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new AccountStateAwareActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(AccountStateAwareActivity instance) {
    // Each call asks the provider again, so repeated injection can swap in a different manager if
    // the binding is unscoped.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  // The field is BaseActivity's, so the injectors of BaseActivity's other subclasses (file
  // lists, settings, debug viewer, queues, share detail) call this setter too.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity.accountManager")
  public static void injectAccountManager(BaseActivity instance,
      OnlineStorageAccountManager accountManager) {
    // The parameter is typed BaseActivity so any subclass can be passed, even though the
    // annotation names the field under AccountStateAwareActivity.
    instance.accountManager = accountManager;
  }
}
