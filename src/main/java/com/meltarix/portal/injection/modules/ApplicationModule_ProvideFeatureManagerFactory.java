/*
 * Creates a FeatureManager over a fixed list of four feature entries and a FeatureProvider
 * obtained when get() is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.ArrayList;

public final class ApplicationModule_ProvideFeatureManagerFactory implements Factory {
  public final Provider<FeatureProvider> featureProvider;

  public ApplicationModule_ProvideFeatureManagerFactory(ApplicationModule module,
      Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public final Object get() {
    FeatureProvider provider = featureProvider.get();
    // The list is rebuilt on each get(), so every FeatureManager receives its own list. Adding or
    // removing an entry here changes which features are passed to the manager, in this insertion
    // order.
    ArrayList features = new ArrayList<>();
    features.add(FeatureEnum.SWIPE_2_UPSELL);
    features.add(FeatureEnum.HIGHLIGHT_MODULE);
    features.add(FeatureEnum.HOTLINE_ACCESS);
    features.add(FeatureEnum.PERSONALIZED_ENTRY_POINTS);
    return new FeatureManager(features, provider);
  }
}
