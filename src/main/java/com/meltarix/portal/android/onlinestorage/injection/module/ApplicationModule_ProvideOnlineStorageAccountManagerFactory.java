/*
 * Builds a new OnlineStorageAccountManager on every get() call. The context, IO coroutine scope
 * and HTTP client come from injected providers, the enabler from its concrete generated factory,
 * and the host API from the module's hostApi field. The constructor only stores these sources.
 * Each one is resolved in get(), so nothing is fetched until a manager is requested.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOnlineStorageAccountManagerFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Held as the concrete generated factory rather than a typed Provider, so its untyped get()
   * result has to be cast below.
   */
  public final CloudDocumentsProviderEnabler_Factory cloudDocumentsProviderEnablerProvider;

  public ApplicationModule_ProvideOnlineStorageAccountManagerFactory(ApplicationModule module,
      Provider contextProvider, Provider ioScopeProvider, Provider okHttpClientProvider,
      CloudDocumentsProviderEnabler_Factory cloudDocumentsProviderEnablerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    CoroutineScope ioScope = ioScopeProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    // A fresh notifier is made on each call instead of coming from a provider, so two managers
    // never share one.
    CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier = new CloudDocumentsProviderNotifier();
    CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler =
        (CloudDocumentsProviderEnabler) cloudDocumentsProviderEnablerProvider.get();
    // hostApi is read from the module on each call rather than captured in the constructor.
    return new OnlineStorageAccountManager(context, module.hostApi, ioScope, okHttpClient, cloudDocumentsProviderNotifier, cloudDocumentsProviderEnabler);
  }
}
