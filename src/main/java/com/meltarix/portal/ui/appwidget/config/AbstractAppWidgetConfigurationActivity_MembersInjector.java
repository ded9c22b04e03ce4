/*
 * Supplies an AbstractAppWidgetConfigurationActivity with its dependencies once the activity
 * object exists. Providers arrive through the constructor or create and are kept in final fields.
 * injectMembers reads them in a fixed order, filling fields through BaseActivity_MembersInjector's
 * static methods and then the three fields declared on this activity through the static setters
 * below. Two of those three get a Dagger Lazy rather than a ready object, so the folder repository
 * and the refresher are built only when the activity first asks for them.
 */
package com.meltarix.portal.ui.appwidget.config;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbstractAppWidgetConfigurationActivity_MembersInjector implements MembersInjector<AbstractAppWidgetConfigurationActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Despite the Lazy in its name this is a plain Provider; the Lazy wrapper is made in
   * injectMembers, one per injection.
   */
  private final Provider<FolderRepository> folderRepositoryLazyProvider;

  /**
   * Provider of MailRefresherProvider objects; the activity field it feeds, also named
   * mailRefresherProvider, holds a Lazy of it.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  public AbstractAppWidgetConfigurationActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryLazyProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryLazyProvider = folderRepositoryLazyProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same eleven parameters in the same
   * order, returning the object typed as MembersInjector.
   */
  public static MembersInjector<AbstractAppWidgetConfigurationActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryLazyProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider) {
    return new AbstractAppWidgetConfigurationActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, folderRepositoryLazyProvider, mailRefresherProvider, folderManagementRepoProvider);
  }

  @Override
  public void injectMembers(AbstractAppWidgetConfigurationActivity instance) {
    // These base-activity fields are set first, in this order; a provider that throws stops the
    // sequence and leaves the later fields, including this class's own, unset.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // DoubleCheck.lazy wraps the provider so that get() on the result calls it at most once and
    // then returns the cached object, synchronizing so concurrent first calls see the same object;
    // a new Lazy is made per injection, so two activity instances share a repository only if the
    // provider itself returns a shared one.
    injectFolderRepositoryLazy(instance, DoubleCheck.lazy(folderRepositoryLazyProvider));
    injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProvider));
    // Unlike the two fields above this one is resolved eagerly, so any cost or failure of building
    // the repository happens during injection rather than on first use.
    injectFolderManagementRepo(instance, folderManagementRepoProvider.get());
  }

  /**
   * Stores the Lazy itself, not its value; reading the repository means calling get() on the
   * field, which is where the first provider call actually happens.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity.folderRepositoryLazy")
  public static void injectFolderRepositoryLazy(AbstractAppWidgetConfigurationActivity instance,
      Lazy<FolderRepository> folderRepositoryLazy) {
    instance.folderRepositoryLazy = folderRepositoryLazy;
  }

  /**
   * Takes a Lazy although the field's name ends in Provider, so callers must pass a Lazy, not the
   * Provider this injector keeps.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity.mailRefresherProvider")
  public static void injectMailRefresherProvider(AbstractAppWidgetConfigurationActivity instance,
      Lazy<MailRefresherProvider> mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  /**
   * Writes the given object directly, null included; being public and static, it can be called
   * without an injector instance.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity.folderManagementRepo")
  public static void injectFolderManagementRepo(AbstractAppWidgetConfigurationActivity instance,
      FolderManagementRepo folderManagementRepo) {
    instance.folderManagementRepo = folderManagementRepo;
  }
}
