/*
 * Sets the dependencies of an existing ShareDetailActivity from javax.inject Providers handed in
 * at construction. The six providers are only stored. Only injectMembers calls get on them, once
 * each per call, in a fixed order: account manager, view model factory, tracker, expiry decider,
 * labels provider, custom tabs launcher. The account manager goes through
 * AccountStateAwareActivity_MembersInjector. The other five use the static methods here, which
 * write package-visible fields of the activity directly. Those static methods can also be called
 * alone to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShareDetailActivity_MembersInjector implements MembersInjector<ShareDetailActivity> {
  /**
   * Kept as a Provider so the account manager is looked up when a ShareDetailActivity is injected,
   * not when this injector is built; the other five provider fields work the same way.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public ShareDetailActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Same result as the constructor, but typed as the MembersInjector interface so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<ShareDetailActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new ShareDetailActivity_MembersInjector(accountManagerProvider, viewModelFactoryProvider, trackerProvider, shareExpirityDeciderProvider, shareLabelsProvider, customTabsLauncherProvider);
  }

  /**
   * Every call asks all six providers again and overwrites the fields, so injecting one activity
   * twice replaces the earlier values. If a get throws, the assignments after it do not run and
   * those fields keep what they held before.
   */
  @Override
  public void injectMembers(ShareDetailActivity instance) {
    // This class has no account manager setter of its own, so that field is written by
    // AccountStateAwareActivity_MembersInjector. Dropping this line would leave the field unset
    // while the other five still get filled.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Assigns the field named in the annotation with no null check, so a null argument is stored as
   * is. The field cannot be private, because this class writes it from outside
   * ShareDetailActivity.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.viewModelFactory")
  public static void injectViewModelFactory(ShareDetailActivity instance,
      ShareDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.tracker")
  public static void injectTracker(ShareDetailActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.shareExpirityDecider")
  public static void injectShareExpirityDecider(ShareDetailActivity instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.shareLabelsProvider")
  public static void injectShareLabelsProvider(ShareDetailActivity instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(ShareDetailActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
