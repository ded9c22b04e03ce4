/*
 * Injects six dependencies into an AutoUploadLoginWizardStep: a Context, AndroidPermissions, the
 * BackupFolderListFinishedEventBus, an AutoUploadEnabler, an AutoUploadManager and a Tracker. The
 * constructor and create only store one provider per dependency. The providers are first read when
 * injectMembers calls get() on each and passes the result to a matching static setter. Each setter
 * assigns exactly one field and can be used by itself to set that field from a value already in
 * hand.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUploadLoginWizardStep_MembersInjector implements MembersInjector<AutoUploadLoginWizardStep> {
  // Providers are kept instead of values, so every injectMembers call resolves the dependencies
  // again.
  private final Provider<Context> contextProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Tracker> trackerProvider;

  // Only stores the providers. Because no get() runs here, a dependency that cannot be built yet
  // does not fail until injectMembers is called.
  public AutoUploadLoginWizardStep_MembersInjector(Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderListFinishedEventBusProvider = backupFolderListFinishedEventBusProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  // Gives the same result as the constructor, but the object is typed as the MembersInjector
  // interface. Arguments are passed through in the same positional order.
  public static MembersInjector<AutoUploadLoginWizardStep> create(
      Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider) {
    return new AutoUploadLoginWizardStep_MembersInjector(contextProvider, androidPermissionsProvider, backupFolderListFinishedEventBusProvider, autoUploadEnablerProvider, autoUploadManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AutoUploadLoginWizardStep instance) {
    // Fields are set in a fixed order, from context to tracker. If any provider throws, the fields
    // before it stay assigned and the ones after it are left untouched.
    injectContext(instance, contextProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    // The Tracker is fetched last. Whatever the providers return, including null, reaches the
    // fields unchanged.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.context")
  public static void injectContext(AutoUploadLoginWizardStep instance, Context context) {
    // The Context is stored exactly as the provider supplied it. No conversion or check happens
    // here.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.androidPermissions")
  public static void injectAndroidPermissions(AutoUploadLoginWizardStep instance,
      AndroidPermissions androidPermissions) {
    // Like every setter in this class, this is a single assignment to a field that must be
    // package-visible for the write to compile.
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.backupFolderListFinishedEventBus")
  public static void injectBackupFolderListFinishedEventBus(AutoUploadLoginWizardStep instance,
      BackupFolderListFinishedEventBus backupFolderListFinishedEventBus) {
    instance.backupFolderListFinishedEventBus = backupFolderListFinishedEventBus;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.autoUploadEnabler")
  public static void injectAutoUploadEnabler(AutoUploadLoginWizardStep instance,
      AutoUploadEnabler autoUploadEnabler) {
    // The enabler and the manager come from separate providers and are stored in separate fields.
    // This class does not link them in any way.
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadLoginWizardStep instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.tracker")
  public static void injectTracker(AutoUploadLoginWizardStep instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
