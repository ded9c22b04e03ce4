/*
 * Dagger factory that creates a new SyncSingleUserInfoUseCaseImpl on every get(), resolving its
 * repository from the stored provider at call time, not when the factory is built.
 */
package com.meltarix.portal.android.mail.userinfo.sync;

import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncSingleUserInfoUseCaseImpl_Factory implements Factory<SyncSingleUserInfoUseCaseImpl> {
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public SyncSingleUserInfoUseCaseImpl_Factory(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public final SyncSingleUserInfoUseCaseImpl get() {
    return new SyncSingleUserInfoUseCaseImpl(userInfoRepositoryProvider.get());
  }
}
