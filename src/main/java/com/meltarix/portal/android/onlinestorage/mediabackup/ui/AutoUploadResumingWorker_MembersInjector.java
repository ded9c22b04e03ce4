/*
 * Fills the autoUploadManager field of an AutoUploadResumingWorker once the worker already exists,
 * as Dagger members injection. injectMembers asks the stored provider for a manager on each call
 * and hands it to the static injectAutoUploadManager, which does the plain field write.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AutoUploadResumingWorker_MembersInjector implements MembersInjector<AutoUploadResumingWorker> {
  /**
   * Queried on every injectMembers call, not once at construction, so this injector holds no
   * manager of its own.
   */
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadResumingWorker_MembersInjector(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadResumingWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadResumingWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadResumingWorker instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadResumingWorker instance,
      AutoUploadManager autoUploadManager) {
    // Direct write, so the worker's field must be visible from this package; any value already in
    // it is overwritten.
    instance.autoUploadManager = autoUploadManager;
  }
}
