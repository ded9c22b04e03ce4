/*
 * Provides a ConfigBlock<ConfigDocument> by passing an AlertCenterFeatureConfigBlock to
 * CocosModule.provideAlertCenterFeatureBlock. This lets the alert center block be injected
 * wherever the generic config block type is requested. Control runs from get to the static provide
 * method and then to the module method.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AlertCenterFeatureConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideAlertCenterFeatureBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Resolved afresh on every get, before the module method runs, so the module receives the block
  // the provider returns at that moment.
  private final Provider<AlertCenterFeatureConfigBlock> alertCenterFeatureConfigBlockProvider;

  private CocosModule_ProvideAlertCenterFeatureBlockFactory(CocosModule module,
      Provider<AlertCenterFeatureConfigBlock> alertCenterFeatureConfigBlockProvider) {
    this.module = module;
    this.alertCenterFeatureConfigBlockProvider = alertCenterFeatureConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideAlertCenterFeatureBlock(module, alertCenterFeatureConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAlertCenterFeatureBlockFactory create(CocosModule module,
      Provider<AlertCenterFeatureConfigBlock> alertCenterFeatureConfigBlockProvider) {
    return new CocosModule_ProvideAlertCenterFeatureBlockFactory(module, alertCenterFeatureConfigBlockProvider);
  }

  // A null result from the module method fails checkNotNullFromProvides with a
  // NullPointerException instead of reaching the injection site.
  public static ConfigBlock<ConfigDocument> provideAlertCenterFeatureBlock(CocosModule instance,
      AlertCenterFeatureConfigBlock alertCenterFeatureConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertCenterFeatureBlock(alertCenterFeatureConfigBlock));
  }
}
