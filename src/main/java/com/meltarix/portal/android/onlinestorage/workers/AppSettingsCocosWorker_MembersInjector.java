/*
 * Fills the two injectable fields of an AppSettingsCocosWorker that has already been built. create
 * stores the two providers in a new injector. injectMembers then reads the command provider and
 * then the preferences provider, and writes each value into its field through a static helper. The
 * helpers can also be called alone to set a single field. The fields keep their default values
 * until injectMembers runs, so the worker can't rely on them before that.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppSettingsCocosWorker_MembersInjector implements MembersInjector<AppSettingsCocosWorker> {
  /**
   * The value this provider yields is itself an ApplyAppSettingsCommandProvider object, which is
   * separate from the javax Provider wrapper around it.
   */
  private final Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public AppSettingsCocosWorker_MembersInjector(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  public static MembersInjector<AppSettingsCocosWorker> create(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new AppSettingsCocosWorker_MembersInjector(cocosCommandProvider, appSettingsPreferencesProvider);
  }

  @Override
  public void injectMembers(AppSettingsCocosWorker instance) {
    // Each field is fetched and set before the next provider is read. If the preferences provider
    // throws, the command provider field has already been assigned.
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
  }

  /**
   * The annotation records the exact field this helper writes. Because the helper assigns the
   * field directly, that field must stay non-private and be reachable from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(AppSettingsCocosWorker instance,
      ApplyAppSettingsCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }

  /**
   * Writes only the preferences field. Calling it on its own leaves cocosCommandProvider as it
   * was.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.appSettingsPreferences")
  public static void injectAppSettingsPreferences(AppSettingsCocosWorker instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }
}
