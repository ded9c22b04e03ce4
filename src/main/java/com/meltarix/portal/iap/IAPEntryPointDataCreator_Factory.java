/*
 * Supplies IAPEntryPointDataCreator objects by pulling a resource provider and an upsell feature
 * from the two stored sources at each get() call, so every call builds a fresh creator.
 */
package com.meltarix.portal.iap;

import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IAPEntryPointDataCreator_Factory implements Factory<IAPEntryPointDataCreator> {
  public final ResourceProvider_Factory resourceProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  public IAPEntryPointDataCreator_Factory(ResourceProvider_Factory resourceProvider,
      Provider<UpsellFeature> upsellFeatureProvider) {
    this.resourceProvider = resourceProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
  }

  @Override
  public final IAPEntryPointDataCreator get() {
    // The cast narrows the result of resourceProvider.get() to ResourceProvider; any other type
    // fails here with a ClassCastException.
    return new IAPEntryPointDataCreator((ResourceProvider) resourceProvider.get(), upsellFeatureProvider.get());
  }
}
