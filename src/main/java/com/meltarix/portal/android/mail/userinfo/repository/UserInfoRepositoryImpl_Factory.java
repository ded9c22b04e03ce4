/*
 * Dagger factory for UserInfoRepositoryImpl: each get() builds a new repository, asking the
 * communicator provider and then the data source provider for instances at that moment.
 */
package com.meltarix.portal.android.mail.userinfo.repository;

import com.meltarix.portal.android.mail.userinfo.data.UserInfoDataSource;
import com.meltarix.portal.android.mail.userinfo.network.UserInfoCommunicator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  public final Provider<UserInfoCommunicator> userInfoCommunicatorProvider;

  public final Provider<UserInfoDataSource> dataSourceProvider;

  public UserInfoRepositoryImpl_Factory(
      Provider<UserInfoCommunicator> userInfoCommunicatorProvider,
      Provider<UserInfoDataSource> dataSourceProvider) {
    this.userInfoCommunicatorProvider = userInfoCommunicatorProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final UserInfoRepositoryImpl get() {
    // Nothing is cached here, so repeated get() calls give distinct repositories unless a caller
    // wraps this factory in a scoping provider.
    return new UserInfoRepositoryImpl(userInfoCommunicatorProvider.get(), dataSourceProvider.get());
  }
}
