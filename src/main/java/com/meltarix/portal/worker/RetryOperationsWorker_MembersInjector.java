/*
 * Fills a RetryOperationsWorker's OperationQueue, Preferences, CrashManager and
 * PersistentCommandEnqueuer fields. The Providers are kept from construction and read only when
 * injectMembers runs, with one get() per Provider in field order. Each value goes to a static
 * setter that writes the worker's field directly. The static setters can also be called alone with
 * values already in hand. Nothing is validated, so a null from any Provider is stored unchanged.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetryOperationsWorker_MembersInjector implements MembersInjector<RetryOperationsWorker> {
  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  // The constructor only stores references and calls no Provider, so building the injector fetches
  // nothing from the graph.
  public RetryOperationsWorker_MembersInjector(Provider<OperationQueue> operationQueueProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.operationQueueProvider = operationQueueProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<RetryOperationsWorker> create(
      Provider<OperationQueue> operationQueueProvider, Provider<Preferences> preferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new RetryOperationsWorker_MembersInjector(operationQueueProvider, preferencesProvider, crashManagerProvider, persistentCommandEnqueuerProvider);
  }

  @Override
  public void injectMembers(RetryOperationsWorker instance) {
    // The order is queue, preferences, crash manager, command enqueuer. If one get() throws, the
    // fields before it are already set and the fields after it keep their defaults. For example, a
    // failure on the third Provider leaves exactly two of the four fields set.
    injectOperationQueue(instance, operationQueueProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.operationQueue")
  public static void injectOperationQueue(RetryOperationsWorker instance,
      OperationQueue operationQueue) {
    // Writes the field in place, so the worker's field must stay non-private and keep the name
    // given in the InjectedFieldSignature string.
    instance.operationQueue = operationQueue;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.preferences")
  public static void injectPreferences(RetryOperationsWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.crashManager")
  public static void injectCrashManager(RetryOperationsWorker instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(RetryOperationsWorker instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // This field is set last. It is written only after all three earlier Providers have returned
    // without throwing.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
