/*
 * Creates executor instances from three providers. get() fetches a context, an HTTP client and a
 * session controller, in that order, and passes them to newInstance. No scope is declared, so
 * every get() constructs a new executor.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * One of the injected dependencies carries the StandardHttpClient qualifier. Its value therefore
 * comes from the binding registered under that qualifier, not from an unqualified binding of the
 * same type.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class ObfuscatedIapUserIdNetworkExecutor_Factory implements Factory<ObfuscatedIapUserIdNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public ObfuscatedIapUserIdNetworkExecutor_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  /**
   * A provider that throws stops the later lookups. If obtaining the HTTP client fails, for
   * example, the session controller is never requested.
   */
  @Override
  public ObfuscatedIapUserIdNetworkExecutor get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static ObfuscatedIapUserIdNetworkExecutor_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new ObfuscatedIapUserIdNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static ObfuscatedIapUserIdNetworkExecutor newInstance(Context context,
      OkHttpClient okHttpClient, SessionController sessionController) {
    return new ObfuscatedIapUserIdNetworkExecutor(context, okHttpClient, sessionController);
  }
}
