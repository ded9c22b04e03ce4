/*
 * Dagger factory for SyncUserInfosUseCaseImpl: every get() constructs a new use case from an
 * account manager and a user-info repository, both fetched from their providers during that call.
 */
package com.meltarix.portal.android.mail.userinfo.sync;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncUserInfosUseCaseImpl_Factory implements Factory<SyncUserInfosUseCaseImpl> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public SyncUserInfosUseCaseImpl_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public final SyncUserInfosUseCaseImpl get() {
    // Providers are queried in argument order, account manager first; their own scoping alone
    // decides whether the instances are shared.
    return new SyncUserInfosUseCaseImpl(accountManagerProvider.get(), userInfoRepositoryProvider.get());
  }
}
