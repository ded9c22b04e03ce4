/*
 * Fills fields of an already constructed AccountDataCleanerPostWorker from providers, rather than
 * through its constructor. create takes six providers and keeps them as given. injectMembers then
 * reads the payMailManager, preferences, crashManager and permissionStore providers in that order
 * and writes each value through a static inject method. Until injectMembers has run, those worker
 * fields keep whatever they held after construction, so injection must happen before the worker
 * relies on them.
 */
package com.meltarix.portal.cleaning;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountDataCleanerPostWorker_MembersInjector implements MembersInjector<AccountDataCleanerPostWorker> {
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<SmartInboxPermissionStore> permissionStoreProvider;

  private final Provider<LoginWizardStorage> loginWizardStorageProvider;

  public AccountDataCleanerPostWorker_MembersInjector(Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.permissionStoreProvider = permissionStoreProvider;
    this.loginWizardStorageProvider = loginWizardStorageProvider;
  }

  // Returns the interface type rather than the concrete injector, so callers depend only on
  // injectMembers. The providers are stored here but not read until injection.
  public static MembersInjector<AccountDataCleanerPostWorker> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    return new AccountDataCleanerPostWorker_MembersInjector(payMailManagerProvider, preferencesProvider, feedbackDataRepositoryProvider, crashManagerProvider, permissionStoreProvider, loginWizardStorageProvider);
  }

  @Override
  public void injectMembers(AccountDataCleanerPostWorker instance) {
    // Each provider is read once per injection, so two workers injected in turn may receive
    // different objects unless a provider returns a shared instance. If a provider throws, the
    // fields later in this sequence stay unset.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPermissionStore(instance, permissionStoreProvider.get());
  }

  // Writes the field directly, so payMailManager must stay non-private and keep this name. The
  // signature string names the field being targeted. The same rule holds for the three inject
  // methods below.
  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.payMailManager")
  public static void injectPayMailManager(AccountDataCleanerPostWorker instance,
      PayMailManager payMailManager) {
    // Assigns whatever value is passed, including null, and replaces any earlier value.
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.preferences")
  public static void injectPreferences(AccountDataCleanerPostWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.crashManager")
  public static void injectCrashManager(AccountDataCleanerPostWorker instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.permissionStore")
  public static void injectPermissionStore(AccountDataCleanerPostWorker instance,
      SmartInboxPermissionStore permissionStore) {
    // This is the last field set by injectMembers, so once this assignment has run, all four
    // injected fields are in place.
    instance.permissionStore = permissionStore;
  }
}
