/*
 * Sets the viewModelFactory field of a NewsDrawerFragment from a Dagger provider. injectMembers
 * asks the provider for a factory on each call and delegates to the static injectViewModelFactory.
 * That method writes the field directly and can also be called with a factory obtained elsewhere.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsDrawerFragment_MembersInjector implements MembersInjector<NewsDrawerFragment> {
  private final Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider;

  public NewsDrawerFragment_MembersInjector(
      Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsDrawerFragment> create(
      Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
    return new NewsDrawerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsDrawerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsDrawerFragment.viewModelFactory")
  public static void injectViewModelFactory(NewsDrawerFragment instance,
      NewsDrawerViewModelFactory viewModelFactory) {
    // A plain field assignment, so the field must be visible from this package, and a second call
    // overwrites the first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
