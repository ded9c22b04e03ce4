/*
 * Builds a SentryEventExtrasProvider from the Context, the app-version history read from that
 * Context, and a lazily created account manager. A new instance is returned on every get().
 */
package com.meltarix.portal.trackingcrashes.di;

import android.content.Context;

import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.trackingcrashes.sentry.SentryEventExtrasProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrashTrackingModule_Companion_ProvideSentryEventExtrasProviderFactory implements Factory {
   public final Provider<Context> contextProvider;
   public final ApplicationModule_ProvideAccountManagerFactory accountManagerProvider;

   /**
    * The constructor takes the account manager factory first and the context second, the reverse
    * of the field order. Callers must pass the arguments in this order.
    */
   public CrashTrackingModule_Companion_ProvideSentryEventExtrasProviderFactory(ApplicationModule_ProvideAccountManagerFactory accountManagerProvider, Provider contextProvider) {
      super();
      this.contextProvider = contextProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      // The account manager is wrapped so it is created only on first use and then reused by that
      // extras provider.
      Lazy accountManager = DoubleCheck.lazy(this.accountManagerProvider);
      // The version history is computed right away, on each get(), from the same context passed to
      // the extras provider.
      return new SentryEventExtrasProvider(context, PrefsAppVersionHistoryFactory.appVersionHistoryInfo(context), accountManager);
   }
}
