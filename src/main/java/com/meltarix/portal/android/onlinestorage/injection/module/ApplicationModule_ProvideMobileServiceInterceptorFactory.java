/*
 * Dagger factory that builds a new MobileServiceInterceptor on each get(), wrapping the account
 * manager in a new CommunicatorProviderImpl.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.CommunicatorProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMobileServiceInterceptorFactory implements Factory {
  public final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public ApplicationModule_ProvideMobileServiceInterceptorFactory(ApplicationModule module,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public final Object get() {
    OnlineStorageAccountManager accountManager = accountManagerProvider.get();
    // The account manager is fetched from its provider on each call, and the interceptor reaches
    // it only through the CommunicatorProviderImpl built here.
    return new MobileServiceInterceptor(new CommunicatorProviderImpl(accountManager));
  }
}
