/*
 * Builds MailProviderClient objects for Dagger from two providers, one for a Context and one for a
 * VirtualFolderQueryProvider. The constructor and create only store the providers. Each get
 * resolves both and passes them to newInstance, which calls the client's constructor.
 */
package com.meltarix.portal.database.providers.clients;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailProviderClient_Factory implements Factory<MailProviderClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

  public MailProviderClient_Factory(Provider<Context> appContextProvider,
      Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    this.appContextProvider = appContextProvider;
    this.virtualFolderQueryProvider = virtualFolderQueryProvider;
  }

  @Override
  public MailProviderClient get() {
    // The query provider comes from its own provider, so this factory does not decide whether
    // clients share one query provider.
    return newInstance(appContextProvider.get(), virtualFolderQueryProvider.get());
  }

  public static MailProviderClient_Factory create(Provider<Context> appContextProvider,
      Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    return new MailProviderClient_Factory(appContextProvider, virtualFolderQueryProvider);
  }

  // Callers holding a context and query provider can build a client here without Dagger providers.
  public static MailProviderClient newInstance(Context appContext,
      VirtualFolderQueryProvider virtualFolderQueryProvider) {
    return new MailProviderClient(appContext, virtualFolderQueryProvider);
  }
}
