/*
 * Builds IdentityRepo objects for Dagger from three dependencies: an IdentityDatabase, a
 * ComposeNetworkExecutor and a CoroutineDispatcher injected under the background name. The
 * constructor only stores the three providers, and nothing is resolved until get() runs. get()
 * then fetches one value from each provider and forwards them to newInstance(), which constructs a
 * new repo on every call.
 */
package com.meltarix.portal.android.mail.compose.identities;

import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentityRepo_Factory implements Factory<IdentityRepo> {
  private final Provider<IdentityDatabase> identityDatabaseProvider;

  private final Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider;

  // The dispatcher is supplied separately from the executor, so the Dagger binding decides which
  // thread pool the repo's background work runs on.
  private final Provider<CoroutineDispatcher> backgroundCoroutineDispatcherProvider;

  public IdentityRepo_Factory(Provider<IdentityDatabase> identityDatabaseProvider,
      Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider,
      Provider<CoroutineDispatcher> backgroundCoroutineDispatcherProvider) {
    this.identityDatabaseProvider = identityDatabaseProvider;
    this.composeNetworkExecutorProvider = composeNetworkExecutorProvider;
    this.backgroundCoroutineDispatcherProvider = backgroundCoroutineDispatcherProvider;
  }

  @Override
  public IdentityRepo get() {
    // Providers are queried left to right: database, then executor, then dispatcher. If an earlier
    // provider throws, the later ones are never asked and no repo is built.
    return newInstance(identityDatabaseProvider.get(), composeNetworkExecutorProvider.get(), backgroundCoroutineDispatcherProvider.get());
  }

  public static IdentityRepo_Factory create(
      Provider<IdentityDatabase> identityDatabaseProvider,
      Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider,
      Provider<CoroutineDispatcher> backgroundCoroutineDispatcherProvider) {
    return new IdentityRepo_Factory(identityDatabaseProvider, composeNetworkExecutorProvider, backgroundCoroutineDispatcherProvider);
  }

  // This is the direct construction path for callers that already hold all three dependencies. The
  // parameter order matches IdentityRepo's constructor and must stay in step with it.
  public static IdentityRepo newInstance(IdentityDatabase identityDatabase,
      ComposeNetworkExecutor composeNetworkExecutor,
      CoroutineDispatcher backgroundCoroutineDispatcher) {
    return new IdentityRepo(identityDatabase, composeNetworkExecutor, backgroundCoroutineDispatcher);
  }
}
