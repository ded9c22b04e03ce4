/*
 * Dagger factory that creates a CocosCommandProvider on each get() call, resolving all ten
 * dependencies from their providers at that moment and passing them to the constructor. The
 * providers are held in final fields and reused across calls. Whether a dependency such as the
 * preferences or the HTTP client is shared therefore depends on how each provider is scoped, not
 * on this factory.
 */
package com.meltarix.portal.commands;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.remoteconfig.cocosconfig.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class CocosCommandProvider_Factory implements Factory<CocosCommandProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<CocosConfigHandler> cocosConfigHandlerProvider;

  /**
   * The onboarding handler provider feeds only the onboarding wizard command that the command
   * provider builds later.
   */
  public final Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<VersionCodeProvider> versionCodeProvider;

  public final Provider<CocosBucketProvider> cocosBucketProvider;

  public final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the enqueuer that the command provider passes on into DownloadCocosConfigCommand.
   */
  public final Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider;

  /**
   * The version code and bucket dependencies are accepted as their concrete factory types and
   * stored as plain Providers; every other dependency arrives as an injected Provider.
   */
  public CocosCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      VersionCodeProvider_Factory versionCodeProvider,
      CocosBucketProvider_Factory cocosBucketProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.cocosConfigHandlerProvider = cocosConfigHandlerProvider;
    this.cocosOnboardingWizardConfigHandlerProvider = cocosOnboardingWizardConfigHandlerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.newsPushSubscriptionUpdateWorkerEnqueuerProvider = newsPushSubscriptionUpdateWorkerEnqueuerProvider;
  }

  @Override
  public CocosCommandProvider get() {
    // Argument order must match the CocosCommandProvider constructor: context, config handler,
    // onboarding handler, PayMail manager, preferences, version code, bucket provider,
    // MailAppMonProxy, HTTP client, then the news push enqueuer.
    return new CocosCommandProvider(contextProvider.get(), cocosConfigHandlerProvider.get(), cocosOnboardingWizardConfigHandlerProvider.get(), payMailManagerProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), cocosBucketProvider.get(), mailAppMonProxyProvider.get(), okHttpClientProvider.get(), newsPushSubscriptionUpdateWorkerEnqueuerProvider.get());
  }
}
