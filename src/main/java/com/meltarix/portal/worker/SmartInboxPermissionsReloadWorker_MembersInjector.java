/*
 * Fills a SmartInboxPermissionsReloadWorker's SmartInboxPermissionStore and Preferences fields
 * from two Dagger Providers. injectMembers reads the store Provider first, then the preferences
 * Provider. Each result goes to a static setter that assigns the worker's field directly. The
 * setters can be used on their own when the values are already built. No checks are made on the
 * values.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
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
public final class SmartInboxPermissionsReloadWorker_MembersInjector implements MembersInjector<SmartInboxPermissionsReloadWorker> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  // Keeps the Providers only. Values are fetched later, once per injectMembers call.
  public SmartInboxPermissionsReloadWorker_MembersInjector(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SmartInboxPermissionsReloadWorker> create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    return new SmartInboxPermissionsReloadWorker_MembersInjector(smartInboxPermissionStoreProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SmartInboxPermissionsReloadWorker instance) {
    // If the store Provider throws, Preferences is never fetched or set. If the instance is null,
    // the store Provider is still called before the field write throws NullPointerException.
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(SmartInboxPermissionsReloadWorker instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    // This is a plain assignment, so the target field must stay accessible from this package and
    // keep the name recorded in the signature string.
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker.preferences")
  public static void injectPreferences(SmartInboxPermissionsReloadWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
