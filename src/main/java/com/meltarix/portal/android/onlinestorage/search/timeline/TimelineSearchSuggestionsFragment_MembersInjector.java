/*
 * Fills the three injected fields of a TimelineSearchSuggestionsFragment with values taken from
 * Dagger providers. create or the constructor keeps the three providers. Each injectMembers call
 * then asks each provider once and hands the result to a static setter, which writes straight into
 * the fragment's field. The setters need no providers, so one field can be set on its own. They
 * assign the fields directly, so those fields must stay visible to this package.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSuggestionsFragment_MembersInjector implements MembersInjector<TimelineSearchSuggestionsFragment> {
  /**
   * Asked again on every injectMembers call rather than once at construction, so each injected
   * fragment gets whatever the provider returns at that moment.
   */
  private final Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchSuggestionsFragment_MembersInjector(
      Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider) {
    this.suggestionsViewModelFactoryProvider = suggestionsViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchSuggestionsFragment> create(
      Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider) {
    return new TimelineSearchSuggestionsFragment_MembersInjector(suggestionsViewModelFactoryProvider, exceptionHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchSuggestionsFragment instance) {
    // Fields are filled in a fixed order: view model factory, exception helper, tracker. If a
    // provider throws, the fields after it keep their previous values.
    injectSuggestionsViewModelFactory(instance, suggestionsViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The string names the exact fragment field this method writes, so renaming that field means
   * changing the string and the assignment below together.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.suggestionsViewModelFactory")
  public static void injectSuggestionsViewModelFactory(
      TimelineSearchSuggestionsFragment instance,
      TimelineSearchSuggestionsViewModelFactory suggestionsViewModelFactory) {
    // Overwrites any earlier value without a null check, so a null from the provider ends up in
    // the field unchanged.
    instance.suggestionsViewModelFactory = suggestionsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.exceptionHelper")
  public static void injectExceptionHelper(TimelineSearchSuggestionsFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.tracker")
  public static void injectTracker(TimelineSearchSuggestionsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
