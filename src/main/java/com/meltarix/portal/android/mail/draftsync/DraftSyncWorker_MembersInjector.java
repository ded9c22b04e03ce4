/*
 * Fills the injectable fields of a DraftSyncWorker that already exists instead of constructing
 * one. The worker receives its OperationQueue, DraftRepo and DraftSyncModuleAdapter after
 * creation. injectMembers() reads each stored provider once and writes the three fields in a fixed
 * order through the static inject methods. Those methods set a single field each and can also be
 * called on their own.
 */
package com.meltarix.portal.android.mail.draftsync;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftSyncWorker_MembersInjector implements MembersInjector<DraftSyncWorker> {
  // The three providers are held unresolved until injectMembers runs, so nothing is created when
  // the injector itself is built.
  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  public DraftSyncWorker_MembersInjector(Provider<OperationQueue> operationQueueProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    this.operationQueueProvider = operationQueueProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
  }

  public static MembersInjector<DraftSyncWorker> create(
      Provider<OperationQueue> operationQueueProvider, Provider<DraftRepo> draftRepoProvider,
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    return new DraftSyncWorker_MembersInjector(operationQueueProvider, draftRepoProvider, draftSyncModuleAdapterProvider);
  }

  @Override
  public void injectMembers(DraftSyncWorker instance) {
    // The fields are set in the order queue, repo, adapter. If a provider throws partway, the
    // earlier fields stay set and the later ones keep their previous values. Injecting the same
    // worker twice asks every provider again.
    injectOperationQueue(instance, operationQueueProvider.get());
    injectDraftRepo(instance, draftRepoProvider.get());
    injectDraftSyncModuleAdapter(instance, draftSyncModuleAdapterProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The field must remain
  // non-private and keep this name for the direct assignment to compile.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.draftsync.DraftSyncWorker.operationQueue")
  public static void injectOperationQueue(DraftSyncWorker instance, OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.draftsync.DraftSyncWorker.draftRepo")
  public static void injectDraftRepo(DraftSyncWorker instance, DraftRepo draftRepo) {
    instance.draftRepo = draftRepo;
  }

  // This method writes the adapter field directly; like the other two, it does no null check on
  // the value it stores.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.draftsync.DraftSyncWorker.draftSyncModuleAdapter")
  public static void injectDraftSyncModuleAdapter(DraftSyncWorker instance,
      DraftSyncModuleAdapter draftSyncModuleAdapter) {
    instance.draftSyncModuleAdapter = draftSyncModuleAdapter;
  }
}
