/*
 * Exposes the feature config data store built by its generated factory, cast to
 * RebrandingFeatureConfigDataStore.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.rebranding.RebrandingFeatureConfigDataStore;
import com.meltarix.portal.rebranding.RebrandingFeatureConfigDataStore_Factory;

import dagger.internal.Factory;

public final class RebrandingDaggerModule_ProvideRebrandingFeatureConfigFactory implements Factory<Object> {
  public final RebrandingFeatureConfigDataStore_Factory implProvider;

  public RebrandingDaggerModule_ProvideRebrandingFeatureConfigFactory(
      RebrandingDaggerModule module,
      RebrandingFeatureConfigDataStore_Factory implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public final Object get() {
    // Each call returns whatever the delegate factory builds. A result of another type throws
    // ClassCastException.
    return (RebrandingFeatureConfigDataStore) implProvider.get();
  }
}
