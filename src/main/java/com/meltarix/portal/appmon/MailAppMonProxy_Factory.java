/*
 * Creates a MailAppMonProxy on every get call from three providers. The AppMon and the coroutine
 * scope are resolved immediately. The remote-config repository is wrapped in a Dagger Lazy, so it
 * is only fetched when the proxy first asks for it.
 */
package com.meltarix.portal.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MailAppMonProxy_Factory implements Factory {
  public final Provider<AppMon> appMonProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public MailAppMonProxy_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<AppMon> appMonProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.appMonProvider = appMonProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public Object get() {
    // DoubleCheck.lazy memoizes the first value it gets, so repeated Lazy.get calls on one proxy
    // return the same repository, while each new proxy receives its own Lazy.
    return new MailAppMonProxy(appMonProvider.get(), DoubleCheck.lazy(remoteConfigsRepositoryProvider), scopeProvider.get());
  }
}
