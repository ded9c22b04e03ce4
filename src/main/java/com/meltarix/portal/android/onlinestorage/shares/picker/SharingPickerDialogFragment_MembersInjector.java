/*
 * Sets six fields on an already existing SharingPickerDialogFragment from providers held since
 * construction. injectMembers asks each provider for a value in a fixed order and hands it to a
 * static inject method that assigns exactly one field. Those static methods can also be called one
 * at a time to set a single field. Two separate adapter providers are kept, so the two list fields
 * can receive different SharingPickerAdapter objects; whether they do depends on the providers
 * passed in.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingPickerDialogFragment_MembersInjector implements MembersInjector<SharingPickerDialogFragment> {
  // Source for the appsListAdapter field.
  private final Provider<SharingPickerAdapter> appsListAdapterProvider;

  // Separate source for the appsListForBinaryAdapter field, even though it has the same type as
  // the one above.
  private final Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<SharingPickerViewModelFactory> viewModelFactoryProvider;

  private final Provider<ShareLabelsProvider> labelsProvider;

  // The providers are only stored here, and none is invoked until injectMembers runs.
  public SharingPickerDialogFragment_MembersInjector(
      Provider<SharingPickerAdapter> appsListAdapterProvider,
      Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider,
      Provider<Tracker> trackerProvider, Provider<FileHandler> fileHandlerProvider,
      Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
      Provider<ShareLabelsProvider> labelsProvider) {
    this.appsListAdapterProvider = appsListAdapterProvider;
    this.appsListForBinaryAdapterProvider = appsListForBinaryAdapterProvider;
    this.trackerProvider = trackerProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.labelsProvider = labelsProvider;
  }

  // Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
  // this class's static helpers.
  public static MembersInjector<SharingPickerDialogFragment> create(
      Provider<SharingPickerAdapter> appsListAdapterProvider,
      Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider,
      Provider<Tracker> trackerProvider, Provider<FileHandler> fileHandlerProvider,
      Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
      Provider<ShareLabelsProvider> labelsProvider) {
    return new SharingPickerDialogFragment_MembersInjector(appsListAdapterProvider, appsListForBinaryAdapterProvider, trackerProvider, fileHandlerProvider, viewModelFactoryProvider, labelsProvider);
  }

  @Override
  public void injectMembers(SharingPickerDialogFragment instance) {
    injectAppsListAdapter(instance, appsListAdapterProvider.get());
    injectAppsListForBinaryAdapter(instance, appsListForBinaryAdapterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFileHandler(instance, fileHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLabelsProvider(instance, labelsProvider.get());
  }

  // Each inject method writes directly to a fragment field, which needs that field to be
  // non-private. The annotation records the fully qualified name of the field being set.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.appsListAdapter")
  public static void injectAppsListAdapter(SharingPickerDialogFragment instance,
      SharingPickerAdapter appsListAdapter) {
    // There is no null check, so whatever the provider returned, null included, is stored as is.
    instance.appsListAdapter = appsListAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.appsListForBinaryAdapter")
  public static void injectAppsListForBinaryAdapter(SharingPickerDialogFragment instance,
      SharingPickerAdapter appsListForBinaryAdapter) {
    instance.appsListForBinaryAdapter = appsListForBinaryAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.tracker")
  public static void injectTracker(SharingPickerDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.fileHandler")
  public static void injectFileHandler(SharingPickerDialogFragment instance, FileHandler fileHandler
      ) {
    instance.fileHandler = fileHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(SharingPickerDialogFragment instance,
      SharingPickerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment.labelsProvider")
  public static void injectLabelsProvider(SharingPickerDialogFragment instance,
      ShareLabelsProvider labelsProvider) {
    instance.labelsProvider = labelsProvider;
  }
}
