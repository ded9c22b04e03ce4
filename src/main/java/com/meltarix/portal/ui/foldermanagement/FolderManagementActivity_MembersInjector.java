/*
 * Sets the tracker and folderManagementViewModelFactory fields on an existing
 * FolderManagementActivity. The constructor or create stores one provider per field. Each
 * injectMembers call then asks both providers for a value and hands each value to its static
 * inject method, which assigns the field directly.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FolderManagementActivity_MembersInjector implements MembersInjector<FolderManagementActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider;

  public FolderManagementActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.folderManagementViewModelFactoryProvider = folderManagementViewModelFactoryProvider;
  }

  public static MembersInjector<FolderManagementActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<FolderManagementViewModelFactory> folderManagementViewModelFactoryProvider) {
    return new FolderManagementActivity_MembersInjector(trackerProvider, folderManagementViewModelFactoryProvider);
  }

  /**
   * The tracker provider is resolved before the view model factory provider. Each call asks both
   * providers again, so injecting the same activity twice replaces both fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(FolderManagementActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectFolderManagementViewModelFactory(instance, folderManagementViewModelFactoryProvider.get());
  }

  /**
   * The assignment needs FolderManagementActivity.tracker to be reachable from this package, so
   * making that field private breaks this method. The annotation records the fully qualified field
   * being set.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.foldermanagement.FolderManagementActivity.tracker")
  public static void injectTracker(FolderManagementActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Callers holding a ready factory can set just this field and skip the provider. The same
   * visibility rule applies to folderManagementViewModelFactory.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.foldermanagement.FolderManagementActivity.folderManagementViewModelFactory")
  public static void injectFolderManagementViewModelFactory(FolderManagementActivity instance,
      FolderManagementViewModelFactory folderManagementViewModelFactory) {
    instance.folderManagementViewModelFactory = folderManagementViewModelFactory;
  }
}
