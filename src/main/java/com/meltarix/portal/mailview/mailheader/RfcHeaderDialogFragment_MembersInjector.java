/*
 * Fills the two injected fields of an already constructed RfcHeaderDialogFragment: its view-model
 * factory and its Tracker. The injector holds one provider per field. injectMembers pulls a value
 * from each provider and hands it to the matching static setter, which writes the field directly.
 * Nothing is passed to the fragment's constructor, so these fields stay unset until injectMembers
 * has run on that instance.
 */
package com.meltarix.portal.mailview.mailheader;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RfcHeaderDialogFragment_MembersInjector implements MembersInjector<RfcHeaderDialogFragment> {
  private final Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public RfcHeaderDialogFragment_MembersInjector(
      Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.rfcHeaderFragmentViewModelFactoryProvider = rfcHeaderFragmentViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RfcHeaderDialogFragment> create(
      Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new RfcHeaderDialogFragment_MembersInjector(rfcHeaderFragmentViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RfcHeaderDialogFragment instance) {
    // Each call asks both providers again, so injecting twice can assign different instances,
    // depending on how the providers are bound; the view-model factory is set before the tracker.
    injectRfcHeaderFragmentViewModelFactory(instance, rfcHeaderFragmentViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Writes the field directly, which needs it to be non-private in the fragment; the annotation
  // records which field this setter targets.
  @InjectedFieldSignature("com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment.rfcHeaderFragmentViewModelFactory")
  public static void injectRfcHeaderFragmentViewModelFactory(RfcHeaderDialogFragment instance,
      RfcHeaderFragmentViewModelFactory rfcHeaderFragmentViewModelFactory) {
    instance.rfcHeaderFragmentViewModelFactory = rfcHeaderFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment.tracker")
  public static void injectTracker(RfcHeaderDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
