/*
 * Sets the single AutoUploadManager field on an AutoUploadWorker that already exists. create
 * stores the provider. injectMembers reads the provider once per call and passes the result to
 * injectAutoUploadManager, which assigns the field. Calling injectMembers twice reads the provider
 * again and overwrites the field with whatever it returns then.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AutoUploadWorker_MembersInjector implements MembersInjector<AutoUploadWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadWorker instance) {
    // The manager is resolved here at injection time, not when the injector is built. A failing
    // provider leaves the field unset.
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  /**
   * Direct field assignment, so the worker's autoUploadManager must not be private.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
