/*
 * Fills the dependency fields of a GeneralPreferenceFragment after the fragment has been
 * constructed elsewhere. The component supplies six providers through create or the constructor.
 * injectMembers then resolves each provider in turn and hands the value to a matching static
 * injectX method, which writes one field of the fragment directly. The fields are assigned only
 * when injectMembers runs, so the fragment cannot rely on them before that call, and each call
 * overwrites all six with freshly resolved values. The static methods are public, so a single
 * field can also be set without going through the providers.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeneralPreferenceFragment_MembersInjector implements MembersInjector<GeneralPreferenceFragment> {
  /**
   * Each provider below maps to exactly one fragment field, and none is resolved until
   * injectMembers.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  /**
   * The constructor only stores the providers. All six have distinct types, so passing them in the
   * wrong order would fail to compile rather than swap fields.
   */
  public GeneralPreferenceFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this concrete
   * class.
   */
  public static MembersInjector<GeneralPreferenceFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralPreferenceFragment_MembersInjector(preferencesProvider, onlineStorageAccountManagerProvider, hostApiProvider, trackerProvider, resourceHelperProvider, dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(GeneralPreferenceFragment instance) {
    // Providers are queried in this fixed order, preferences first and dayAndNightModeHelper last.
    // If one provider throws, the fields assigned before it stay set and the later ones are left
    // untouched.
    injectPreferences(instance, preferencesProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  /**
   * The annotation string records which fragment field this method writes. The direct assignment
   * needs that field to be visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.preferences")
  public static void injectPreferences(GeneralPreferenceFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(GeneralPreferenceFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.hostApi")
  public static void injectHostApi(GeneralPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.tracker")
  public static void injectTracker(GeneralPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.resourceHelper")
  public static void injectResourceHelper(GeneralPreferenceFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * This is the last field written by injectMembers, so once it returns on that path all six
   * dependencies are in place.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(GeneralPreferenceFragment instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
