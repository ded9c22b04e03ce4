/*
 * Supplies the OperationQueueHandle used by tracking by collecting an Android Context and four
 * pixel operation collaborators from their providers and passing them to the module's
 * provideTrackingOperationQueueHandle method. The constructor and create only store the providers.
 * get resolves all five and calls the module on each call, and the static method checks the result
 * for null. Code that already holds the five objects can call that static method directly and
 * bypass the providers.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * TrackingScope appears only as metadata here; this class does not store the handle it builds, so
 * each get call reaches the module again.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory implements Factory<OperationQueueHandle> {
  private final TrackingInjectionModule module;

  /**
   * The handle is built from whatever Context this provider returns at the moment get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PixelOperationFactory> pixelOperationFactoryProvider;

  private final Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider;

  private final Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider;

  private final Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider;

  public TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory(
      TrackingInjectionModule module, Provider<Context> contextProvider,
      Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider,
      Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider,
      Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pixelOperationFactoryProvider = pixelOperationFactoryProvider;
    this.pixelOperationQueueDependencyHandlerProvider = pixelOperationQueueDependencyHandlerProvider;
    this.retryPixelSendingSchedulerProvider = retryPixelSendingSchedulerProvider;
    this.pixelOperationQueueModuleAdapterProvider = pixelOperationQueueModuleAdapterProvider;
  }

  @Override
  public OperationQueueHandle get() {
    // The five providers are resolved left to right before the module method is entered: context,
    // operation factory, dependency handler, retry scheduler, module adapter. If any of them
    // throws, the module method is not called and no handle is created.
    return provideTrackingOperationQueueHandle(module, contextProvider.get(), pixelOperationFactoryProvider.get(), pixelOperationQueueDependencyHandlerProvider.get(), retryPixelSendingSchedulerProvider.get(), pixelOperationQueueModuleAdapterProvider.get());
  }

  public static TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory create(
      TrackingInjectionModule module, Provider<Context> contextProvider,
      Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider,
      Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider,
      Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider) {
    return new TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory(module, contextProvider, pixelOperationFactoryProvider, pixelOperationQueueDependencyHandlerProvider, retryPixelSendingSchedulerProvider, pixelOperationQueueModuleAdapterProvider);
  }

  public static OperationQueueHandle provideTrackingOperationQueueHandle(
      TrackingInjectionModule instance, Context context,
      PixelOperationFactory pixelOperationFactory,
      PixelOperationQueueDependencyHandler pixelOperationQueueDependencyHandler,
      RetryPixelSendingScheduler retryPixelSendingScheduler,
      PixelOperationQueueModuleAdapter pixelOperationQueueModuleAdapter) {
    // checkNotNullFromProvides rejects a null handle with a NullPointerException, so a module
    // method that returns null fails at this point rather than when the queue later uses the
    // handle.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingOperationQueueHandle(context, pixelOperationFactory, pixelOperationQueueDependencyHandler, retryPixelSendingScheduler, pixelOperationQueueModuleAdapter));
  }
}
