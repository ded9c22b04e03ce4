/*
 * Dagger factory that builds a new UserInfoAppLifecycleObserver on each get(), handing it the sync
 * use case taken from its provider at that moment; the factory keeps no instance of its own.
 */
package com.meltarix.portal.android.mail.userinfo.sync;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoAppLifecycleObserver_Factory implements Factory<UserInfoAppLifecycleObserver> {
  public final Provider<SyncUserInfosUseCase> syncUserInfosUseCaseProvider;

  public UserInfoAppLifecycleObserver_Factory(
      Provider<SyncUserInfosUseCase> syncUserInfosUseCaseProvider) {
    this.syncUserInfosUseCaseProvider = syncUserInfosUseCaseProvider;
  }

  @Override
  public final UserInfoAppLifecycleObserver get() {
    return new UserInfoAppLifecycleObserver(syncUserInfosUseCaseProvider.get());
  }
}
