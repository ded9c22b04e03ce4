/*
 * Dagger factory for LocalDataSource that pairs a fresh AccountUserInfoMapSerializer with the
 * Context from its provider.
 */
package com.meltarix.portal.android.mail.userinfo.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  public final Provider<Context> appContextProvider;

  public LocalDataSource_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalDataSource get() {
    // A new serializer is made on each get call, so data sources built here never share one.
    AccountUserInfoMapSerializer serializer = new AccountUserInfoMapSerializer();
    return new LocalDataSource(serializer, appContextProvider.get());
  }
}
