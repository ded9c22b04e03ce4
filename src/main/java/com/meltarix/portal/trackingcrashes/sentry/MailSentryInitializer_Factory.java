/*
 * Builds a MailSentryInitializer from the Context, a SentryConfigStore, a
 * MailNetworkStateProvider, a MailSentryExtrasContributor and a lazily created remote-config
 * repository. On each get() it resolves the first four at once; the contributor factory in turn
 * resolves its own three dependencies, so one call fans out through them. The remote-config
 * repository is passed as a Dagger Lazy and is created only when the initializer first asks for
 * it. CrashTrackingModule_Companion_ProvideCrashManagerFactory reads its CrashManager from an
 * initializer supplied by a provider.
 */
package com.meltarix.portal.trackingcrashes.sentry;

import android.content.Context;

import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSentryInitializer_Factory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider<SentryConfigStore> sentryConfigStoreProvider;
   public final Provider<MailNetworkStateProvider> mailNetworkStateProvider;
   public final MailSentryExtrasContributor_Factory mailSentryExtrasContributorProvider;
   public final RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider;

   /**
    * Dependencies are resolved in the order the initializer's constructor takes them, and a new
    * initializer is returned each time.
    */
   @Override
   public final Object get() {
       Context context = this.contextProvider.get();
       SentryConfigStore sentryConfigStore = this.sentryConfigStoreProvider.get();
       MailNetworkStateProvider networkStateProvider = this.mailNetworkStateProvider.get();
       // The contributor factory's get() is typed as Object, so the cast is needed. It always
       // holds, because that factory always returns a MailSentryExtrasContributor.
       MailSentryExtrasContributor extrasContributor = (MailSentryExtrasContributor)this.mailSentryExtrasContributorProvider.get();
       // The first get() on this Lazy creates the repository and later calls reuse it, only within
       // this initializer.
       Lazy remoteConfigsRepository = DoubleCheck.lazy(this.remoteConfigsRepositoryProvider);
       return new MailSentryInitializer(context, sentryConfigStore, networkStateProvider, extrasContributor, remoteConfigsRepository);
    }

   /**
    * The network-state and contributor parameters are concrete factory types, and the context and
    * config-store providers are raw. The fields take them without type checks.
    */
   public MailSentryInitializer_Factory(Provider contextProvider, Provider sentryConfigStoreProvider,
                                        MailNetworkStateProvider_Factory mailNetworkStateProvider, MailSentryExtrasContributor_Factory
                                                mailSentryExtrasContributorProvider,
                                        RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {

       super();
      this.contextProvider = contextProvider;
      this.sentryConfigStoreProvider = sentryConfigStoreProvider;
      this.mailNetworkStateProvider = mailNetworkStateProvider;
      this.mailSentryExtrasContributorProvider = mailSentryExtrasContributorProvider;
      this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
   }
}
