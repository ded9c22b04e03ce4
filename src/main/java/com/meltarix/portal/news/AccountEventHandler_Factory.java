/*
 * Builds AccountEventHandler objects for Dagger from five providers kept in fields. get asks each
 * provider for one value, in the order feature manager, news push account manager, preferences,
 * command wrapper, tracker. It hands them to newInstance, which passes them to the handler
 * constructor in that same order. create is a static way to build the factory from the same five
 * providers.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountEventHandler_Factory implements Factory<AccountEventHandler> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NewsPushCommandWrapper> newsPushCommandWrapperProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public AccountEventHandler_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NewsPushCommandWrapper> newsPushCommandWrapperProvider,
      Provider<Tracker> trackerHelperProvider) {
    // The providers are only stored here, so no dependency is resolved until get is called.
    this.featureManagerProvider = featureManagerProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.newsPushCommandWrapperProvider = newsPushCommandWrapperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public AccountEventHandler get() {
    // A new handler is created on every call, since the result is never kept; any sharing of the
    // five dependencies depends on what each provider hands back.
    return newInstance(featureManagerProvider.get(), newsPushAccountManagerProvider.get(), preferencesProvider.get(), newsPushCommandWrapperProvider.get(), trackerHelperProvider.get());
  }

  public static AccountEventHandler_Factory create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NewsPushCommandWrapper> newsPushCommandWrapperProvider,
      Provider<Tracker> trackerHelperProvider) {
    return new AccountEventHandler_Factory(featureManagerProvider, newsPushAccountManagerProvider, preferencesProvider, newsPushCommandWrapperProvider, trackerHelperProvider);
  }

  /**
   * Takes already resolved dependencies, so code that holds them can build a handler directly
   * without going through the providers.
   */
  public static AccountEventHandler newInstance(FeatureManager featureManager,
      NewsPushAccountManager newsPushAccountManager, Preferences preferences,
      NewsPushCommandWrapper newsPushCommandWrapper, Tracker trackerHelper) {
    return new AccountEventHandler(featureManager, newsPushAccountManager, preferences, newsPushCommandWrapper, trackerHelper);
  }
}
