/*
 * Supplies NewsDrawerViewModelFactory to Dagger from a single NavigationDrawerManager provider.
 * get() resolves the provider and hands the value to newInstance, which calls the constructor.
 */
package com.meltarix.portal.news.navdrawer;

import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsDrawerViewModelFactory_Factory implements Factory<NewsDrawerViewModelFactory> {
  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public NewsDrawerViewModelFactory_Factory(
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  @Override
  public NewsDrawerViewModelFactory get() {
    // The provider is queried on every call, and each call returns a new
    // NewsDrawerViewModelFactory.
    return newInstance(navigationDrawerManagerProvider.get());
  }

  public static NewsDrawerViewModelFactory_Factory create(
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new NewsDrawerViewModelFactory_Factory(navigationDrawerManagerProvider);
  }

  // Used by get() and usable on its own when a NavigationDrawerManager is already at hand.
  public static NewsDrawerViewModelFactory newInstance(
      NavigationDrawerManager navigationDrawerManager) {
    return new NewsDrawerViewModelFactory(navigationDrawerManager);
  }
}
