/*
 * Supplies OOVPreviewCommunicator instances for Dagger: the constructor only stores four
 * providers, and each get() call pulls one value from each and constructs a new communicator.
 * Whether the context, HTTP client, account manager and dispatcher are shared between calls
 * depends on how those providers are scoped, not on this class.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

public final class OOVPreviewCommunicator_Factory implements Factory<OOVPreviewCommunicator> {
  public final Provider<Context> appContextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OOVPreviewCommunicator_Factory(Provider<Context> appContextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OOVPreviewCommunicator get() {
    // Arguments are positional, so their order must track the communicator's constructor;
    // NetworkCommunicator is created directly with no provider, giving each communicator its own
    // instance, and the dispatcher is widened to CoroutineContext, which every CoroutineDispatcher
    // is.
    return new OOVPreviewCommunicator(appContextProvider.get(), okHttpClientProvider.get(), new NetworkCommunicator(), onlineStorageAccountManagerProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }
}
