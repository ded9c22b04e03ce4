/*
 * Builds PixelOperationEnqueuer objects from a PixelOperationFactory and an OperationQueue. The
 * two providers are stored at construction and read only in get(), which fetches both and passes
 * them to newInstance(). Callers that already hold both objects can call newInstance() directly.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded here as metadata only: get() stores nothing and builds a new enqueuer on
 * every call.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationEnqueuer_Factory implements Factory<PixelOperationEnqueuer> {
  private final Provider<PixelOperationFactory> pixelOperationFactoryProvider;

  private final Provider<OperationQueue> queueProvider;

  public PixelOperationEnqueuer_Factory(
      Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<OperationQueue> queueProvider) {
    this.pixelOperationFactoryProvider = pixelOperationFactoryProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public PixelOperationEnqueuer get() {
    // Java evaluates arguments left to right, so the operation factory is obtained before the
    // queue.
    return newInstance(pixelOperationFactoryProvider.get(), queueProvider.get());
  }

  public static PixelOperationEnqueuer_Factory create(
      Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<OperationQueue> queueProvider) {
    return new PixelOperationEnqueuer_Factory(pixelOperationFactoryProvider, queueProvider);
  }

  public static PixelOperationEnqueuer newInstance(PixelOperationFactory pixelOperationFactory,
      OperationQueue queue) {
    return new PixelOperationEnqueuer(pixelOperationFactory, queue);
  }
}
