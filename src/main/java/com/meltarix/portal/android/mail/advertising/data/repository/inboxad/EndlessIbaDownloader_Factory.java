/*
 * Assembles an EndlessIbaDownloader from eight collaborators drawn from ad dependencies,
 * networking, response conversion, storage and remote configs. The constructor only stores
 * providers; all eight are resolved inside get(), in parameter order, and a fresh downloader is
 * returned each time. Two inputs arrive as DelegateFactory instances, so this factory may sit
 * inside a dependency cycle and must be asked for an instance only after those delegates are set.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad;

import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider_Factory;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.advertising.data.network.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule_ProvideSmAdi2CommunicatorFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EndlessIbaDownloader_Factory implements Factory<EndlessIbaDownloader> {
  public final Provider<AdDependencyProvider> adDependencyProvider;

  public final Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

  public final Provider<TargetSectionProvider> targetSectionProvider;

  public final Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  public final Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * The parameter types fix which concrete sources callers pass: DelegateFactory for ad
   * dependencies and the inbox ads repository, module factories for the communicator and remote
   * configs, and TargetSectionProvider_Factory for target sections; each must implement the
   * matching Provider type to be assigned to its field.
   */
  public EndlessIbaDownloader_Factory(DelegateFactory adDependencyProvider,
      Smadi2DaggerModule_ProvideSmAdi2CommunicatorFactory smAdi2CommunicatorProvider,
      TargetSectionProvider_Factory targetSectionProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      DelegateFactory inboxAdsRepositoryProvider,
      Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.adDependencyProvider = adDependencyProvider;
    this.smAdi2CommunicatorProvider = smAdi2CommunicatorProvider;
    this.targetSectionProvider = targetSectionProvider;
    this.inboxAdResponseConverterProvider = inboxAdResponseConverterProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.inboxAdPositioningRepositoryProvider = inboxAdPositioningRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final EndlessIbaDownloader get() {
    // All eight providers are called eagerly here, none wrapped in a Lazy; if any one throws,
    // those after it in the argument list are never asked and no downloader is built.
    return new EndlessIbaDownloader(adDependencyProvider.get(), smAdi2CommunicatorProvider.get(), targetSectionProvider.get(), inboxAdResponseConverterProvider.get(), inboxAdsRepositoryProvider.get(), inboxAdPositioningRepositoryProvider.get(), mailRepositoryProvider.get(), remoteConfigsRepositoryProvider.get());
  }
}
