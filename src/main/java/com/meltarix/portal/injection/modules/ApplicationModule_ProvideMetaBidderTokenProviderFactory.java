/*
 * Assembles the Meta bidder token provider from a context, a coroutine dispatcher, the account
 * manager and the remote configs repository. The context and dispatcher are resolved eagerly on
 * each get call. The other two are wrapped in DoubleCheck lazies, so they are created only when
 * the token provider first asks for them, and are then cached inside that lazy.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.domain.MetaBidderTokenProviderImpl;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideMetaBidderTokenProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * The account manager and remote configs dependencies arrive as concrete factory types but are
   * stored as plain providers, and the module argument is not kept.
   */
  public ApplicationModule_ProvideMetaBidderTokenProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    CoroutineDispatcher dispatcher = dispatcherProvider.get();
    // Every get call creates new lazies, so the cached account manager and repository belong to
    // one returned token provider and are not shared with the next.
    Lazy<AccountManager> accountManager = DoubleCheck.lazy(accountManagerProvider);
    Lazy<RemoteConfigsRepository> remoteConfigsRepository = DoubleCheck.lazy(remoteConfigsRepositoryProvider);
    return new MetaBidderTokenProviderImpl(context, dispatcher, accountManager, remoteConfigsRepository);
  }
}
