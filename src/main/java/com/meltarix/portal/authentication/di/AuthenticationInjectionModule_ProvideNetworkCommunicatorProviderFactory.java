/*
 * Creates a NetworkCommunicatorProvider on every get call by combining two provider-resolved
 * values, the Context and the AccountManager, with the two listeners stored in the module's
 * fields.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory {
  public final AuthenticationInjectionModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public Object get() {
    // Context and AccountManager are resolved per call, so their own scoping decides whether
    // successive communicator providers share them. The listeners are the same module objects for
    // every instance this factory builds.
    Context context = contextProvider.get();
    AccountManager accountManager = accountManagerProvider.get();
    return new NetworkCommunicatorProvider(context, accountManager, module.mobileContextListener,
        module.logoutListener);
  }
}
