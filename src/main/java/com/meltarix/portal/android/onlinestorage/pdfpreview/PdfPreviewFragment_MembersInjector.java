/*
 * Fills the injectable fields of a PdfPreviewFragment that already exists. injectMembers takes one
 * Tracker and one PdfPreviewViewModelFactory from the stored providers and writes them into the
 * fragment. The tracker goes through MediaPreviewBaseFragment_MembersInjector.injectTracker, while
 * the factory field is set by this class's own static injectFactory.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview;

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class PdfPreviewFragment_MembersInjector implements MembersInjector<PdfPreviewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PdfPreviewViewModelFactory> factoryProvider;

  public PdfPreviewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<PdfPreviewViewModelFactory> factoryProvider) {
    this.trackerProvider = trackerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PdfPreviewFragment> create(Provider<Tracker> trackerProvider,
      Provider<PdfPreviewViewModelFactory> factoryProvider) {
    return new PdfPreviewFragment_MembersInjector(trackerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PdfPreviewFragment instance) {
    // The tracker is set before the factory. If the factory provider throws, the tracker is
    // already in place and the factory field keeps its previous value.
    MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment.factory")
  public static void injectFactory(PdfPreviewFragment instance, PdfPreviewViewModelFactory factory) {
    instance.factory = factory;
  }
}
