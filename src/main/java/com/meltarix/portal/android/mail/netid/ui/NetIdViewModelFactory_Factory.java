/*
 * Builds a new NetIdViewModelFactory on each get call by gathering seven collaborators: the module
 * adapter, the texts provider, a QueryParser, the follow-URI builder, the network communicator
 * provider, the account manager and a login timer. Five come from injected Provider fields. The
 * login timer comes from a concrete LoginTimer_Factory. The QueryParser comes from the shared
 * QueryParser_Factory instance, so it is not injected at all.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.netid.network.QueryParser_Factory;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetIdViewModelFactory_Factory implements Factory<NetIdViewModelFactory> {
  public final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  public final Provider<NetIdTextsProvider> textsProvider;

  public final Provider<FollowUriBuilder> followUriBuilderProvider;

  public final Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * This field is typed as the concrete LoginTimer_Factory rather than a Provider. Each get call
   * therefore builds a fresh LoginTimer through it.
   */
  public final LoginTimer_Factory loginTimerProvider;

  public NetIdViewModelFactory_Factory(Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<NetIdTextsProvider> textsProvider,
      Provider<FollowUriBuilder> followUriBuilderProvider,
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider,
      LoginTimer_Factory loginTimerProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.textsProvider = textsProvider;
    this.followUriBuilderProvider = followUriBuilderProvider;
    this.netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginTimerProvider = loginTimerProvider;
  }

  @Override
  public NetIdViewModelFactory get() {
    // The arguments must follow the constructor's order, with the QueryParser third, between the
    // texts provider and the follow-URI builder. Each get call makes a new QueryParser through the
    // shared factory and also a new LoginTimer.
    return new NetIdViewModelFactory(moduleAdapterProvider.get(), textsProvider.get(), QueryParser_Factory.InstanceHolder.INSTANCE.get(), followUriBuilderProvider.get(), netIdModuleNetworkCommunicatorProvider.get(), accountManagerProvider.get(), loginTimerProvider.get());
  }
}
