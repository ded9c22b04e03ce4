/*
 * Populates six injectable fields of an existing AttachmentPreviewFragment from Dagger providers.
 * The constructor and create only keep the providers. injectMembers calls get on each provider in
 * declaration order and passes the result to a static setter that assigns the field directly.
 * Because the setters are public and static, other generated code can set any one field without
 * touching the rest, and each setter's annotation records which field it writes.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AttachmentPreviewFragment_MembersInjector implements MembersInjector<AttachmentPreviewFragment> {
  /**
   * The providers are held rather than their values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  /**
   * All six providers are stored as given, and a null provider is only noticed when injectMembers
   * calls get on it.
   */
  public AttachmentPreviewFragment_MembersInjector(Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  public static MembersInjector<AttachmentPreviewFragment> create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    // Passes the providers through unchanged in constructor order, and each call builds a new
    // injector.
    return new AttachmentPreviewFragment_MembersInjector(commandFactoryProvider, viewModelFactoryProvider, trackerHelperProvider, featureManagerProvider, crashManagerProvider, folderManagerOpenerProvider);
  }

  @Override
  public void injectMembers(AttachmentPreviewFragment instance) {
    // The setters run in a fixed order. If one provider throws, the fields before it are already
    // set and the fields after it keep their previous values. For example, a failure at the crash
    // manager step leaves four fields written.
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  /**
   * The string is the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.commandFactory")
  public static void injectCommandFactory(AttachmentPreviewFragment instance,
      CommandFactory commandFactory) {
    // Direct assignment requires the fragment's field to be visible from this package, and no null
    // check is made.
    instance.commandFactory = commandFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.viewModelFactory")
  public static void injectViewModelFactory(AttachmentPreviewFragment instance,
      AttachmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.trackerHelper")
  public static void injectTrackerHelper(AttachmentPreviewFragment instance, Tracker trackerHelper) {
    // The Tracker value goes into the field named trackerHelper.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.featureManager")
  public static void injectFeatureManager(AttachmentPreviewFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.crashManager")
  public static void injectCrashManager(AttachmentPreviewFragment instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.folderManagerOpener")
  public static void injectFolderManagerOpener(AttachmentPreviewFragment instance,
      FolderManagerOpener folderManagerOpener) {
    // This is the last field written, so it is set only after every earlier provider has returned
    // without throwing.
    instance.folderManagerOpener = folderManagerOpener;
  }
}
