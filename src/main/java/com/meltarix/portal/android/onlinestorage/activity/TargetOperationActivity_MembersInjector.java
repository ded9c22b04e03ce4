/*
 * Dagger injector for TargetOperationActivity, which has two loginHelper fields: one declared in
 * BaseFileListActivity and one declared in TargetOperationActivity that hides it. injectMembers
 * first sets the account manager inherited from BaseActivity. It then fills the two loginHelper
 * fields from separate providers through two setters whose parameter types pick the field. Tracker
 * and snackbar follow through this class's setters, with each provider read once per call.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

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
public final class TargetOperationActivity_MembersInjector implements MembersInjector<TargetOperationActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  // Feeds the superclass's loginHelper field; targetLoginHelperProvider below feeds the subclass's
  // field of the same name.
  private final Provider<LoginHelper> baseLoginHelperProvider;

  private final Provider<LoginHelper> targetLoginHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public TargetOperationActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> baseLoginHelperProvider,
      Provider<LoginHelper> targetLoginHelperProvider, Provider<Tracker> trackerProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.baseLoginHelperProvider = baseLoginHelperProvider;
    this.targetLoginHelperProvider = targetLoginHelperProvider;
    this.trackerProvider = trackerProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  // Both LoginHelper providers share a type, so swapping these arguments compiles and silently
  // crosses the two fields.
  public static MembersInjector<TargetOperationActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> baseLoginHelperProvider,
      Provider<LoginHelper> targetLoginHelperProvider, Provider<Tracker> trackerProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new TargetOperationActivity_MembersInjector(accountManagerProvider, baseLoginHelperProvider, targetLoginHelperProvider, trackerProvider, cloudSnackbarProvider);
  }

  @Override
  public void injectMembers(TargetOperationActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // Must use BaseFileListActivity's setter: inside this class, instance.loginHelper names the
    // subclass field, so the inherited one would otherwise never be set.
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, baseLoginHelperProvider.get());
    injectLoginHelper(instance, targetLoginHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.loginHelper")
  public static void injectLoginHelper(TargetOperationActivity instance, LoginHelper loginHelper) {
    // Resolved by the static type TargetOperationActivity, this writes the hiding field, not
    // BaseFileListActivity's.
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.tracker")
  public static void injectTracker(TargetOperationActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.cloudSnackbar")
  public static void injectCloudSnackbar(TargetOperationActivity instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
