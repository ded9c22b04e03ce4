/*
 * Supplies a TropEndpoint by resolving the TrackingModuleAdapter provider and passing the adapter
 * to the module's provideTropEndpoint method, failing on a null result.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable lets the graph cache and share the endpoint without promising one instance, so
 * consumers should not rely on getting the same endpoint object from separate injections.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideTropEndpointFactory implements Factory<TropEndpoint> {
  private final TrackingInjectionModule module;

  private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  public TrackingInjectionModule_ProvideTropEndpointFactory(TrackingInjectionModule module,
      Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public TropEndpoint get() {
    // The adapter is fetched from its provider on every call, so each run calls the module method
    // again and may return a new endpoint.
    return provideTropEndpoint(module, moduleAdapterProvider.get());
  }

  public static TrackingInjectionModule_ProvideTropEndpointFactory create(
      TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    return new TrackingInjectionModule_ProvideTropEndpointFactory(module, moduleAdapterProvider);
  }

  public static TropEndpoint provideTropEndpoint(TrackingInjectionModule instance,
      TrackingModuleAdapter moduleAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideTropEndpoint(moduleAdapter));
  }
}
