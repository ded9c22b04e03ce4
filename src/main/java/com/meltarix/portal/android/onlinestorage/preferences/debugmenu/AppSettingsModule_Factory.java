/*
 * Supplies AppSettingsModule objects under the Dagger Factory contract from seven dependency
 * providers, one of them an Android Context. The providers are only stored when the factory is
 * constructed. Each get() resolves all seven in parameter order and passes them to newInstance,
 * which calls the AppSettingsModule constructor. Nothing is cached, so each get() yields a
 * distinct module instance.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppSettingsModule_Factory implements Factory<AppSettingsModule> {
  /**
   * Whatever Context this provider returns is passed straight to the module. This class does not
   * choose between application and activity contexts.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperActions> developerActionsProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<IAPDevelopersHelper> iapDevelopersHelperProvider;

  /**
   * Provides the InAppPurchaseFacadeDebugTools instance given to the module. Whether it is shared
   * with other users depends on the provider passed in, not on this class.
   */
  private final Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

  public AppSettingsModule_Factory(
      Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<IAPDevelopersHelper> iapDevelopersHelperProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider) {
    this.contextProvider = contextProvider;
    this.developerActionsProvider = developerActionsProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.iapDevelopersHelperProvider = iapDevelopersHelperProvider;
    this.inAppPurchaseFacadeDebugToolsProvider = inAppPurchaseFacadeDebugToolsProvider;
  }

  @Override
  public AppSettingsModule get() {
    // Resolves the seven providers once each, in declaration order. An exception from any of them
    // stops construction and propagates to the caller.
    return newInstance(contextProvider.get(), developerActionsProvider.get(), developerPreferencesProvider.get(), appSettingsPreferencesProvider.get(), currentTimeProvider.get(), iapDevelopersHelperProvider.get(), inAppPurchaseFacadeDebugToolsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it just wraps the seven providers in a new factory.
   */
  public static AppSettingsModule_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<IAPDevelopersHelper> iapDevelopersHelperProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider) {
    return new AppSettingsModule_Factory(contextProvider, developerActionsProvider, developerPreferencesProvider, appSettingsPreferencesProvider, currentTimeProvider, iapDevelopersHelperProvider, inAppPurchaseFacadeDebugToolsProvider);
  }

  /**
   * Builds the module directly from already-resolved dependencies. get() reuses this method, so
   * both paths keep the same seven-argument order.
   */
  public static AppSettingsModule newInstance(Context context, DeveloperActions developerActions,
      DeveloperPreferences developerPreferences,
      AppSettingsPreferences appSettingsPreferences, CurrentTime currentTime,
      IAPDevelopersHelper iapDevelopersHelper,
      InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools) {
    return new AppSettingsModule(context, developerActions, developerPreferences, appSettingsPreferences, currentTime, iapDevelopersHelper, inAppPurchaseFacadeDebugTools);
  }
}
