/*
 * Completes a CGateUploadTransfer that already exists with the OkHttpClient qualified by
 * StandardHttpClient and an Android Context. injectMembers resolves each provider once per call.
 * It stores the results by assigning the transfer's okHttpClient and context fields directly, so
 * those fields must be reachable from this package and no setter logic runs.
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

@QualifierMetadata(
  "com.meltarix.portal.android.lib.network.StandardHttpClient"
)
@DaggerGenerated
public final class CGateUploadTransfer_MembersInjector implements MembersInjector<CGateUploadTransfer> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public CGateUploadTransfer_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CGateUploadTransfer> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new CGateUploadTransfer_MembersInjector(okHttpClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(CGateUploadTransfer instance) {
    // The client is set first, then the context. Both providers are queried again on every
    // injection, so injecting the same instance twice replaces both values.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * The qualifier on this helper records which OkHttpClient binding the field expects.
   */
  @StandardHttpClient
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer.okHttpClient")
  public static void injectOkHttpClient(
      CGateUploadTransfer instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer.context")
  public static void injectContext(CGateUploadTransfer instance, Context context) {
    instance.context = context;
  }
}
