/*
 * Supplies a BrainEndpoint to the tracking dependency graph by resolving five providers and
 * passing their values, together with the module instance, to the module's provideBrainEndpoint
 * method. The constructor and create only store the providers, and nothing is resolved until get
 * is called. Each get call resolves every provider again and invokes the module method again, so
 * this class keeps no cached endpoint. The static provideBrainEndpoint lets callers that already
 * hold the five dependencies skip the providers, and both paths reject a null endpoint.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope name is recorded as metadata only; this class itself does nothing to keep one endpoint
 * per TrackingScope.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideBrainEndpointFactory implements Factory<BrainEndpoint> {
  /**
   * Module whose provideBrainEndpoint builds the endpoint; get dereferences it on every call, so
   * it must not be null.
   */
  private final TrackingInjectionModule module;

  private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  private final Provider<UserAgentIdProvider> userAgentIdProvider;

  private final Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider;

  public TrackingInjectionModule_ProvideBrainEndpointFactory(TrackingInjectionModule module,
      Provider<TrackingModuleAdapter> moduleAdapterProvider,
      Provider<UserAgentIdProvider> userAgentIdProvider,
      Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.userAgentIdProvider = userAgentIdProvider;
    this.brainTrackingEventDaoProvider = brainTrackingEventDaoProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.pixelOperationEnqueuerProvider = pixelOperationEnqueuerProvider;
  }

  @Override
  public BrainEndpoint get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // adapter first and operation enqueuer last; a provider that throws stops the call before the
    // module method runs.
    return provideBrainEndpoint(module, moduleAdapterProvider.get(), userAgentIdProvider.get(), brainTrackingEventDaoProvider.get(), timeRetrieverProvider.get(), pixelOperationEnqueuerProvider.get());
  }

  public static TrackingInjectionModule_ProvideBrainEndpointFactory create(
      TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider,
      Provider<UserAgentIdProvider> userAgentIdProvider,
      Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider) {
    return new TrackingInjectionModule_ProvideBrainEndpointFactory(module, moduleAdapterProvider, userAgentIdProvider, brainTrackingEventDaoProvider, timeRetrieverProvider, pixelOperationEnqueuerProvider);
  }

  public static BrainEndpoint provideBrainEndpoint(TrackingInjectionModule instance,
      TrackingModuleAdapter moduleAdapter, UserAgentIdProvider userAgentIdProvider,
      BrainTrackingEventDao brainTrackingEventDao, TimeRetriever timeRetriever,
      PixelOperationEnqueuer pixelOperationEnqueuer) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null endpoint fails here instead of later in the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideBrainEndpoint(moduleAdapter, userAgentIdProvider, brainTrackingEventDao, timeRetriever, pixelOperationEnqueuer));
  }
}
