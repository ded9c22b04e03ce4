/*
 * Builds a TimelineSearchSuggestionsViewModelFactory from five dependencies: the account manager,
 * the suggestions extension, suggestions history, spotlight manager and list cleaner. The instance
 * holds one provider per dependency and resolves none of them until get is called. get asks each
 * provider once and passes the values to newInstance, which calls the constructor with them in the
 * same order. Nothing is cached here, so two get calls give two separate factory objects unless
 * the providers themselves share instances. create is a static equivalent of the constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSuggestionsViewModelFactory_Factory implements Factory<TimelineSearchSuggestionsViewModelFactory> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SuggestionsExtension> suggestionsExtensionProvider;

  /**
   * Unlike its neighbours this field has no Provider suffix, but it still holds a provider; its
   * value is passed as the third constructor argument.
   */
  private final Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<SuggestionsListCleaner> suggestionsListCleanerProvider;

  public TimelineSearchSuggestionsViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SuggestionsExtension> suggestionsExtensionProvider,
      Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<SuggestionsListCleaner> suggestionsListCleanerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.suggestionsExtensionProvider = suggestionsExtensionProvider;
    this.suggestionsHistoryProvider = suggestionsHistoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    // The constructor only stores the references and asks no provider, so building this object
    // cannot fail on a dependency.
    this.suggestionsListCleanerProvider = suggestionsListCleanerProvider;
  }

  @Override
  public TimelineSearchSuggestionsViewModelFactory get() {
    // Providers are asked left to right, from the account manager to the list cleaner. If one
    // throws, the later ones are not asked and no view model factory is returned.
    return newInstance(onlineStorageAccountManagerProvider.get(), suggestionsExtensionProvider.get(), suggestionsHistoryProvider.get(), spotlightManagerProvider.get(), suggestionsListCleanerProvider.get());
  }

  public static TimelineSearchSuggestionsViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SuggestionsExtension> suggestionsExtensionProvider,
      Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<SuggestionsListCleaner> suggestionsListCleanerProvider) {
    return new TimelineSearchSuggestionsViewModelFactory_Factory(onlineStorageAccountManagerProvider, suggestionsExtensionProvider, suggestionsHistoryProvider, spotlightManagerProvider, suggestionsListCleanerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build the view model factory without
   * any providers; the argument order matches the constructor's parameter order.
   */
  public static TimelineSearchSuggestionsViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      SuggestionsExtension suggestionsExtension, SuggestionsHistoryProvider suggestionsHistory,
      SpotlightManager spotlightManager, SuggestionsListCleaner suggestionsListCleaner) {
    return new TimelineSearchSuggestionsViewModelFactory(onlineStorageAccountManager, suggestionsExtension, suggestionsHistory, spotlightManager, suggestionsListCleaner);
  }
}
