/*
 * Sets the two injected fields of CategoryRejectionFragment, a Tracker and a
 * LooksDropDownAppBarViewModelFactory, from stored providers. injectMembers resolves the tracker
 * first and the view-model factory second, assigning each through its own static setter.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryRejectionFragment_MembersInjector implements MembersInjector<CategoryRejectionFragment> {
  /**
   * Supplies a Tracker; the value lands in the fragment's trackerHelper field.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider;

  public CategoryRejectionFragment_MembersInjector(
      Provider<Tracker> trackerHelperProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.looksDropDownAppBarViewModelFactoryProvider = looksDropDownAppBarViewModelFactoryProvider;
  }

  public static MembersInjector<CategoryRejectionFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider) {
    return new CategoryRejectionFragment_MembersInjector(trackerHelperProvider, looksDropDownAppBarViewModelFactoryProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same fragment twice can replace earlier
   * values if the providers return new objects. If the second provider throws, the tracker is
   * already set.
   */
  @Override
  public void injectMembers(CategoryRejectionFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so the target field must be visible from this package. Null is stored
   * without a check.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment.trackerHelper")
  public static void injectTrackerHelper(CategoryRejectionFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment.looksDropDownAppBarViewModelFactory")
  public static void injectLooksDropDownAppBarViewModelFactory(
      CategoryRejectionFragment instance,
      LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory) {
    // Stores only the factory; no view model is created at injection time.
    instance.looksDropDownAppBarViewModelFactory = looksDropDownAppBarViewModelFactory;
  }
}
