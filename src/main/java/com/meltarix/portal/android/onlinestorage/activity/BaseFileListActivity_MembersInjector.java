/*
 * Dagger injector for BaseFileListActivity. injectMembers first sets the inherited account manager
 * through AccountStateAwareActivity_MembersInjector's shared setter. It then sets the login helper
 * through this class's static setter, reading each provider once per call.
 * TargetOperationActivity's injector reuses injectLoginHelper to fill this same field on its
 * instances.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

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
public final class BaseFileListActivity_MembersInjector implements MembersInjector<BaseFileListActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BaseFileListActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseFileListActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new BaseFileListActivity_MembersInjector(accountManagerProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseFileListActivity instance) {
    // The inherited field goes first; if this provider throws, the login helper is never set.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity.loginHelper")
  public static void injectLoginHelper(BaseFileListActivity instance, LoginHelper loginHelper) {
    // Field access is resolved by the static type BaseFileListActivity, so this writes the field
    // declared there even when a subclass declares one with the same name.
    instance.loginHelper = loginHelper;
  }
}
