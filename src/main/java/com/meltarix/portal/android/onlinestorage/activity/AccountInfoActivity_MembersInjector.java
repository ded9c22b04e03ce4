/*
 * Dagger injector that fills the dependency fields of an AccountInfoActivity after the instance
 * exists. A caller gets one through create with eight providers. injectMembers then reads each
 * provider once per call and hands the value to a static setter that assigns the field directly.
 * The inherited account-manager field is set through AccountStateAwareActivity_MembersInjector's
 * shared setter, and the seven fields AccountInfoActivity declares itself are set by the setters
 * here. Because these setters assign the fields from another class, none of those fields can be
 * private.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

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
public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  // Feeds the accountManager field inherited from BaseActivity, not the
  // onlineStorageAccountManager field below.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  // A second provider of the same type, kept separate because it targets AccountInfoActivity's own
  // onlineStorageAccountManager field; whether the two yield the same object depends on how the
  // binding is scoped.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider;

  public AccountInfoActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the injector typed as the MembersInjector interface. Arguments must follow the
  // constructor's order, and the two OnlineStorageAccountManager providers can be swapped without
  // any compile error, crossing the two fields.
  public static MembersInjector<AccountInfoActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider) {
    return new AccountInfoActivity_MembersInjector(accountManagerProvider, onlineStorageAccountManagerProvider, trackerProvider, upsellingPerformerProvider, quotaNotificationBuilderProvider, customTabsLauncherProvider, upsellingLabelBuilderProvider, viewModelFactoryProvider);
  }

  // Overwrites whatever the fields held before, so calling it again replaces every dependency with
  // fresh provider values.
  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // Fields are filled from the superclass down: the inherited account manager first, then this
    // class's own fields in the order the providers are declared. If a provider throws, every
    // field after it stays unset.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // Goes through this class's setter, so the value lands in the activity's own field rather than
    // in the inherited accountManager set just above.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Public and static so other code can set this field without an instance of this injector; the
  // annotation records the target field's fully qualified name.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AccountInfoActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.tracker")
  public static void injectTracker(AccountInfoActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.upsellingPerformer")
  public static void injectUpsellingPerformer(AccountInfoActivity instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.quotaNotificationBuilder")
  public static void injectQuotaNotificationBuilder(AccountInfoActivity instance,
      QuotaNotificationBuilder quotaNotificationBuilder) {
    instance.quotaNotificationBuilder = quotaNotificationBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(AccountInfoActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(AccountInfoActivity instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.viewModelFactory")
  public static void injectViewModelFactory(AccountInfoActivity instance,
      AccountInfoActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
