/*
 * Assembles a DoubleClickInterstitialManager from a context, an ad builder extension, an ad
 * dependency provider, an inbox ad loader helper, two coroutine dispatchers and an interstitial
 * loader. The constructor only stores the providers, and nothing is resolved until get(). get()
 * asks each provider in turn and passes the results by position to the manager's constructor.
 * Three inputs come from typed Dagger Providers and three from mail-list module factories whose
 * results are cast. The loader is created directly, so each get() call returns a new manager with
 * its own new loader.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial;

import android.content.Context;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideAdDependencyProviderFactory;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideInterstitialAdLoaderFactory;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideMainDispatcherFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DoubleClickInterstitialManager_Factory implements Factory<DoubleClickInterstitialManager> {
  public final Provider<Context> contextProvider;

  public final MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory adManagerBuilderExtensionProvider;

  public final MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider;

  /**
   * Typed providers like this one, the context provider and the background dispatcher provider
   * return their declared type, so get() uses their results without casts.
   */
  public final Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public final MailListInjectionModule_ProvideMainDispatcherFactory mainDispatcherProvider;

  public DoubleClickInterstitialManager_Factory(
      Provider<Context> contextProvider,
      MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory adManagerBuilderExtensionProvider, MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider, Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      MailListInjectionModule_ProvideMainDispatcherFactory mainDispatcherProvider,
      MailListInjectionModule_ProvideInterstitialAdLoaderFactory interstitialAdLoaderProvider) {
    this.contextProvider = contextProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.googleInboxAdLoaderHelperProvider = googleInboxAdLoaderHelperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
    public DoubleClickInterstitialManager get() {
      Context context= contextProvider.get();
      // The results of these mail-list module factories are cast to the types the manager
      // constructor takes.
      AdManagerBuilderExtension adManagerBuilderExtension= (AdManagerBuilderExtension) adManagerBuilderExtensionProvider.get();
      AdDependencyProvider adDependencyProvider1 = (AdDependencyProvider) adDependencyProvider.get();
      GoogleInboxAdLoaderHelper googleInboxAdLoaderHelper= googleInboxAdLoaderHelperProvider.get();
      CoroutineDispatcher backgroundDispatcher= backgroundDispatcherProvider.get();
      CoroutineDispatcher mainDispatcher= (CoroutineDispatcher) mainDispatcherProvider.get();
      // The loader is not obtained from a provider; a fresh DoubleClickInterstitialLoader is made
      // for each manager.
      DoubleClickInterstitialLoader doubleClickInterstitialLoader =new DoubleClickInterstitialLoader();
      // Argument order matters here: the background and main dispatchers share the
      // CoroutineDispatcher type, so swapping them would still compile but would hand the manager
      // the wrong dispatcher for each role.
      return new DoubleClickInterstitialManager(context,
              adManagerBuilderExtension,
              adDependencyProvider1,
              googleInboxAdLoaderHelper,
              backgroundDispatcher,
              mainDispatcher, doubleClickInterstitialLoader);

  }
}
