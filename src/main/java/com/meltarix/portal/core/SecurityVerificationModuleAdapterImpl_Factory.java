/*
 * Creates SecurityVerificationModuleAdapterImpl from six providers: Context,
 * MailCommunicatorProvider, AccountManager, OkHttpClient, CrashManager and MailAppMonProxy. The
 * constructor stores them without resolving anything. get() resolves five right away and passes
 * the account manager as a Lazy, so it is built only when first used.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SecurityVerificationModuleAdapterImpl_Factory implements Factory<SecurityVerificationModuleAdapterImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<MailAppMonProxy> appMonProxyProvider;

  /**
   * The account manager arrives through its concrete ApplicationModule factory. The mail
   * communicator arrives as a DelegateFactory and is resolved eagerly in get(), so the graph must
   * set its delegate before this adapter is requested, or get() throws IllegalStateException.
   */
  public SecurityVerificationModuleAdapterImpl_Factory(Provider<Context> contextProvider,
      DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
  }

  /**
   * Returns a new adapter on every call, because this factory caches nothing.
   */
  @Override
  public final SecurityVerificationModuleAdapterImpl get() {
    // Each adapter gets its own DoubleCheck.lazy handle, so the account manager provider is called
    // at most once per adapter, on its first Lazy.get().
    return new SecurityVerificationModuleAdapterImpl(contextProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(accountManagerProvider), okHttpClientProvider.get(), crashManagerProvider.get(), appMonProxyProvider.get());
  }
}
