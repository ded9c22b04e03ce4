/*
 * Dagger factory that gathers the nine dependencies of InAppPurchaseModulePlugin, among them the
 * application context, feature manager, pay-mail manager, preferences and upsell feature, and
 * builds the plugin on demand. The constructor only stores the providers. Nothing is resolved
 * until get runs, and then every dependency is fetched except the entry point manager, which is
 * deferred.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppPurchaseModulePlugin_Factory implements Factory<InAppPurchaseModulePlugin> {
  public final Provider<AnaGeneralResolver> anaGeneralResolverProvider;

  public final Provider<Context> applicationContextProvider;

  /**
   * Passed on only wrapped in a Lazy, so the manager is created on the plugin's first use, not
   * when the plugin is built.
   */
  public final Provider<EntryPointManager> entryPointManagerProvider;

  public final Provider<EntryPointProvider> entryPointProvider;

  public final Provider<FeatureManager> featureManagerProvider;

  public final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  /**
   * The entry point data creator arrives as its concrete factory and is kept as a Provider, which
   * compiles only because that factory is itself a Provider of the creator.
   */
  public InAppPurchaseModulePlugin_Factory(
      Provider<AnaGeneralResolver> anaGeneralResolverProvider,
      Provider<Context> applicationContextProvider,
      Provider<EntryPointManager> entryPointManagerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider,
      IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<UpsellFeature> upsellFeatureProvider) {
    this.anaGeneralResolverProvider = anaGeneralResolverProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.entryPointManagerProvider = entryPointManagerProvider;
    this.entryPointProvider = entryPointProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
  }

  @Override
  public InAppPurchaseModulePlugin get() {
    // Each get builds a new plugin with a new Lazy wrapper, so two plugins share an entry point
    // manager only if its provider does.
    return new InAppPurchaseModulePlugin(anaGeneralResolverProvider.get(), applicationContextProvider.get(), DoubleCheck.lazy(entryPointManagerProvider), entryPointProvider.get(), featureManagerProvider.get(), iapEntryPointDataCreatorProvider.get(), payMailManagerProvider.get(), preferencesProvider.get(), upsellFeatureProvider.get());
  }
}
