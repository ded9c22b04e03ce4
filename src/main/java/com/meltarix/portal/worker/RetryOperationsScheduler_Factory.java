/*
 * Builds RetryOperationsScheduler objects for Dagger. Each one pairs the injected
 * RetryOperationsWorker.Enqueuer with a TimeRetriever created here with new rather than taken from
 * the graph. get() reads the Enqueuer Provider and calls newInstance, which constructs a fresh
 * scheduler. The dagger.Reusable scope metadata lets Dagger keep and reuse an instance, but this
 * factory itself caches nothing.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.TimeRetriever;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetryOperationsScheduler_Factory implements Factory<RetryOperationsScheduler> {
  private final Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider;

  public RetryOperationsScheduler_Factory(
      Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider) {
    this.retryOperationsWorkerEnqueuerProvider = retryOperationsWorkerEnqueuerProvider;
  }

  @Override
  public RetryOperationsScheduler get() {
    return newInstance(retryOperationsWorkerEnqueuerProvider.get());
  }

  public static RetryOperationsScheduler_Factory create(
      Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider) {
    return new RetryOperationsScheduler_Factory(retryOperationsWorkerEnqueuerProvider);
  }

  public static RetryOperationsScheduler newInstance(
      RetryOperationsWorker.Enqueuer retryOperationsWorkerEnqueuer) {
    // Each scheduler gets its own new TimeRetriever. To use a different TimeRetriever, call the
    // scheduler's constructor directly instead of newInstance.
    return new RetryOperationsScheduler(retryOperationsWorkerEnqueuer, new TimeRetriever());
  }
}
