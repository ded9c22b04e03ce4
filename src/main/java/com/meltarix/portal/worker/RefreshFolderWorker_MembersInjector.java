/*
 * Fills a RefreshFolderWorker's MailRefresherProvider, OperationQueue and CrashManager fields from
 * three Dagger Providers. The constructor keeps the Providers. Each injectMembers call asks every
 * Provider for a value in that order and stores it through a matching static setter that writes
 * the field in place. A caller with values already built can use the static setters alone. Values
 * pass through unchecked.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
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
public final class RefreshFolderWorker_MembersInjector implements MembersInjector<RefreshFolderWorker> {
  // Holds a Provider of MailRefresherProvider. Its get() returns the MailRefresherProvider object
  // itself, and that object is what the worker receives.
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public RefreshFolderWorker_MembersInjector(Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<OperationQueue> operationQueueProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailRefresherProvider = mailRefresherProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<RefreshFolderWorker> create(
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<OperationQueue> operationQueueProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new RefreshFolderWorker_MembersInjector(mailRefresherProvider, operationQueueProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(RefreshFolderWorker instance) {
    // The Providers run in turn: refresher provider, operation queue, crash manager. An exception
    // from any get() stops the rest and leaves the later fields unset. A null instance fails only
    // at the first field write, after the first get() has already run.
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectOperationQueue(instance, operationQueueProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RefreshFolderWorker.mailRefresherProvider")
  public static void injectMailRefresherProvider(RefreshFolderWorker instance,
      MailRefresherProvider mailRefresherProvider) {
    // Stores the argument exactly as given. The field must stay accessible from this package and
    // keep the name in the signature string.
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RefreshFolderWorker.operationQueue")
  public static void injectOperationQueue(RefreshFolderWorker instance,
      OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RefreshFolderWorker.crashManager")
  public static void injectCrashManager(RefreshFolderWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
