/*
 * Injects fields into a DebugViewerActivity that already exists, instead of constructing it.
 * injectMembers takes one value from each of three providers. It hands the account manager to the
 * injector of AccountStateAwareActivity, which sets the field that type declares, and then sets
 * this activity's own two fields through static setters. The setters write package-visible fields
 * directly and can also be called on their own with values in hand.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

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
public final class DebugViewerActivity_MembersInjector implements MembersInjector<DebugViewerActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  public DebugViewerActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.inAppPurchaseFacadeDebugToolsProvider = inAppPurchaseFacadeDebugToolsProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
  }

  public static MembersInjector<DebugViewerActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider) {
    return new DebugViewerActivity_MembersInjector(accountManagerProvider, inAppPurchaseFacadeDebugToolsProvider, appSettingsModuleProvider);
  }

  @Override
  public void injectMembers(DebugViewerActivity instance) {
    // The inherited account-manager field is set first through the parent type's injector, then
    // the two fields declared on DebugViewerActivity. Each provider is asked once per
    // injectMembers call.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectInAppPurchaseFacadeDebugTools(instance, inAppPurchaseFacadeDebugToolsProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
  }

  // The annotation names the exact target field. The body is a plain assignment that overwrites
  // any earlier value.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity.inAppPurchaseFacadeDebugTools")
  public static void injectInAppPurchaseFacadeDebugTools(DebugViewerActivity instance,
      InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools) {
    instance.inAppPurchaseFacadeDebugTools = inAppPurchaseFacadeDebugTools;
  }

  // Like the setter above, this assigns appSettingsModule directly. Calling it twice replaces the
  // first module.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity.appSettingsModule")
  public static void injectAppSettingsModule(DebugViewerActivity instance,
      AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }
}
