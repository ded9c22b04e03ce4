/*
 * Dagger factory that supplies the CoCosConfigModuleAdapter type as a
 * CoCosConfigModuleAdapterImpl. Each get() resolves the Swipe2Upsell, advertisement and
 * one-inbox-text config blocks from their providers, then hands them to the static provide method,
 * which constructs the adapter and null-checks it. create() and the constructor only store the
 * module and the providers, so nothing is resolved until get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideCoCosConfigModuleAdapterFactory implements Factory<CoCosConfigModuleAdapter> {
  private final ApplicationModule module;

  // Providers are kept rather than values, so each config block's provider is asked again on every
  // get().
  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  public ApplicationModule_ProvideCoCosConfigModuleAdapterFactory(ApplicationModule module,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    this.module = module;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
  }

  @Override
  public CoCosConfigModuleAdapter get() {
    // Java evaluates the arguments left to right, so the Swipe2Upsell provider runs first. If any
    // provider throws, the call stops before the adapter is built.
    return provideCoCosConfigModuleAdapter(module, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
  }

  public static ApplicationModule_ProvideCoCosConfigModuleAdapterFactory create(
      ApplicationModule module,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    return new ApplicationModule_ProvideCoCosConfigModuleAdapterFactory(module, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
  }

  public static CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(ApplicationModule instance,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      AdvertisementConfigBlock advertisementConfigBlock,
      OneInboxTextConfigBlock oneInboxTextConfigBlock) {
    // The adapter is built with the Swipe2UpsellConfigBlock; checkNotNullFromProvides would throw
    // a NullPointerException on null, which a newly constructed object cannot be.
    return Preconditions.checkNotNullFromProvides(new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlock));
  }
}
