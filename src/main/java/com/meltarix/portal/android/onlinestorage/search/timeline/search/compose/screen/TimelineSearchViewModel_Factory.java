/*
 * Dagger factory that gathers fourteen injected inputs for TimelineSearchViewModel and builds a
 * new view model on every get() call. Some inputs arrive as typed Provider instances, whose
 * results go straight into the constructor. Others are held as concrete generated factories whose
 * get() returns Object, so their results are cast to the expected parameter type. One constructor
 * argument, the TimeProvider, is not injected but created inside get(). The constructor only
 * stores its inputs, so nothing is resolved until get() runs.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;

import kotlin.coroutines.CoroutineContext;

public final class TimelineSearchViewModel_Factory implements Factory {
  public final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * Held as the concrete factory rather than a Provider, so its get() yields Object and the get()
   * below casts it to TimelineMemoryDataSource. A factory that produced another type would fail
   * with ClassCastException only when the view model is built.
   */
  public final TimelineMemoryDataSource_Factory timelineDataSourceProvider;

  public final SuggestionsExtension_Factory suggestionsExtensionProvider;

  public final SuggestionsHistoryProvider_Factory historyProvider;

  /**
   * get() casts this factory's result to SuggestionsListCleaner because that is the type
   * SuggestionsListCleaner_Factory constructs. Both sides must change together.
   */
  public final SuggestionsListCleaner_Factory suggestionsCleanerProvider;

  public final UserInfoRepository_Factory userInfoRepositoryProvider;

  public final ResourceRepository_Factory resourceRepositoryProvider;

  /**
   * Typed providers such as this one need no cast in get().
   */
  public final Provider<TransferHelper> transferHelperProvider;

  public final TimelineAnalyticsHelper_Factory analyticsHelperProvider;

  public final CloudAnalyticsHelper_Factory cloudAnalyticsHelperProvider;

  public final Provider<HostApi> hostApiProvider;

  public final DeveloperPreferences_Factory developerPreferencesProvider;

  /**
   * The IO and main contexts share the same provider type and are told apart only by position.
   * Swapping these fields or their constructor arguments would still compile but hand the view
   * model the wrong coroutine context.
   */
  public final Provider<CoroutineContext> ioContextProvider;

  public final Provider<CoroutineContext> mainContextProvider;

  /**
   * The inputs are stored unchanged and none is checked for null here, so a missing one surfaces
   * only when get() dereferences it.
   */
  public TimelineSearchViewModel_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      TimelineMemoryDataSource_Factory timelineDataSourceProvider,
      SuggestionsExtension_Factory suggestionsExtensionProvider,
      SuggestionsHistoryProvider_Factory historyProvider,
      SuggestionsListCleaner_Factory suggestionsCleanerProvider,
      UserInfoRepository_Factory userInfoRepositoryProvider,
      ResourceRepository_Factory resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      TimelineAnalyticsHelper_Factory analyticsHelperProvider,
      CloudAnalyticsHelper_Factory cloudAnalyticsHelperProvider,
      Provider<HostApi> hostApiProvider,
      DeveloperPreferences_Factory developerPreferencesProvider,
      Provider<CoroutineContext> ioContextProvider,
      Provider<CoroutineContext> mainContextProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.timelineDataSourceProvider = timelineDataSourceProvider;
    this.suggestionsExtensionProvider = suggestionsExtensionProvider;
    this.historyProvider = historyProvider;
    this.suggestionsCleanerProvider = suggestionsCleanerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cloudAnalyticsHelperProvider = cloudAnalyticsHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.ioContextProvider = ioContextProvider;
    this.mainContextProvider = mainContextProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the view model constructor's order. A new TimeProvider is created for each
    // view model, and every provider and factory is queried again on each call, so any sharing of
    // instances depends on those providers, not on this factory.
    return new TimelineSearchViewModel(accountManagerProvider.get(), (TimelineMemoryDataSource) timelineDataSourceProvider.get(), (SuggestionsExtension) suggestionsExtensionProvider.get(), (SuggestionsHistoryProvider) historyProvider.get(), (SuggestionsListCleaner) suggestionsCleanerProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (ResourceRepository) resourceRepositoryProvider.get(), transferHelperProvider.get(), (TimelineAnalyticsHelper) analyticsHelperProvider.get(), (CloudAnalyticsHelper) cloudAnalyticsHelperProvider.get(), hostApiProvider.get(), (DeveloperPreferences) developerPreferencesProvider.get(), new TimeProvider(), (CoroutineContext) ioContextProvider.get(), (CoroutineContext) mainContextProvider.get());
  }
}
