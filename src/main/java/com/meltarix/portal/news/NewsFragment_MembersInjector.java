/*
 * Fills five fields of a NewsFragment from Dagger providers. injectMembers calls get once on each
 * provider and passes each result to a static setter for the matching field, in the order tracker,
 * intent resolver, connectivity wrapper, view model factory, custom tabs launcher. Each setter
 * writes its field directly, so those fields must be reachable from this package. The setters can
 * also be called on their own to put in a single dependency.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.news.model.NewsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<NewsIntentResolver> newsIntentResolverProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<NewsViewModelFactory> newsViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Providers are stored, not resolved, so nothing is fetched until injectMembers runs, and every
   * injection asks the providers again.
   */
  public NewsFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.newsIntentResolverProvider = newsIntentResolverProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.newsViewModelFactoryProvider = newsViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<NewsFragment>, so callers depend on that
   * interface rather than this class.
   */
  public static MembersInjector<NewsFragment> create(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NewsFragment_MembersInjector(trackerHelperProvider, newsIntentResolverProvider, connectivityManagerWrapperProvider, newsViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The setters run one after another with no rollback, so if a provider throws partway, fields
    // set earlier stay set and later ones stay unset.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectNewsViewModelFactory(instance, newsViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.trackerHelper")
  public static void injectTrackerHelper(NewsFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * Unlike the other setters, this one accepts an Object and casts it, so a value that is not a
   * NewsIntentResolver fails at run time with ClassCastException instead of at compile time.
   */
  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.newsIntentResolver")
  public static void injectNewsIntentResolver(NewsFragment instance,
      Object newsIntentResolver) {
    instance.newsIntentResolver = (NewsIntentResolver) newsIntentResolver;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(NewsFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.newsViewModelFactory")
  public static void injectNewsViewModelFactory(NewsFragment instance,
      NewsViewModelFactory newsViewModelFactory) {
    instance.newsViewModelFactory = newsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(NewsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
