/*
 * Dagger factory for the permission center's OkHttpClient. On each get() it takes the shared
 * client and a MobileServiceInterceptor from their providers. It then builds a derived client with
 * that interceptor appended after any the shared client already has. newBuilder lets the derived
 * client share the base client's connection pool and dispatcher while leaving the shared client
 * unchanged.
 */
package com.meltarix.portal.android.permissioncenter.di;

import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PermissionCenterModule_ProvidePermissionCenterHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<MobileServiceInterceptor> mobileServiceInterceptorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Parameter order (base client, then interceptor) differs from the field order, so callers must
   * follow this list.
   */
  public PermissionCenterModule_ProvidePermissionCenterHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MobileServiceInterceptor> mobileServiceInterceptorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mobileServiceInterceptorProvider = mobileServiceInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    MobileServiceInterceptor mobileServiceInterceptor = mobileServiceInterceptorProvider.get();
    // Derives a client from the shared one with the mobile service interceptor added
    return okHttpClient.newBuilder().addInterceptor(mobileServiceInterceptor).build();
  }
}
