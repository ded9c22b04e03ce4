/*
 * Completes a CGateDownloadTransfer that already exists by supplying an OkHttpClient qualified
 * with StandardHttpClient and an Android Context. injectMembers pulls one value from each provider
 * and hands it to the static helper for that member. Unlike the upload injector, these helpers
 * call the transfer's setters instead of writing fields, so any logic in setOkHttpClient or
 * setContext runs during injection.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;

import com.meltarix.portal.android.lib.network.StandardHttpClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The recorded qualifier means the client comes from the StandardHttpClient binding, not from an
 * unqualified OkHttpClient binding.
 */
@QualifierMetadata(
  "com.meltarix.portal.android.lib.network.StandardHttpClient"
)
@DaggerGenerated
public final class CGateDownloadTransfer_MembersInjector implements MembersInjector<CGateDownloadTransfer> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public CGateDownloadTransfer_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CGateDownloadTransfer> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new CGateDownloadTransfer_MembersInjector(okHttpClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(CGateDownloadTransfer instance) {
    // The HTTP client is set before the context. Code in setOkHttpClient that relies on the
    // context would therefore not yet see the injected one.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @StandardHttpClient
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer.okHttpClient")
  public static void injectOkHttpClient(
      CGateDownloadTransfer instance, OkHttpClient okHttpClient) {
    instance.setOkHttpClient(okHttpClient);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer.context")
  public static void injectContext(CGateDownloadTransfer instance, Context context) {
    instance.setContext(context);
  }
}
