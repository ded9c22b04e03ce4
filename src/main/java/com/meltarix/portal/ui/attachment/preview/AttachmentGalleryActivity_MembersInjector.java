/*
 * Sets the view model factory and tracker fields of an existing AttachmentGalleryActivity from two
 * Dagger providers. create and the constructor only store the providers. injectMembers later pulls
 * one value from each and routes it through the matching static setter, which writes the field
 * straight onto the activity, so those fields must be reachable from this package.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AttachmentGalleryActivity_MembersInjector implements MembersInjector<AttachmentGalleryActivity> {
  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the Tracker that ends up in the activity's trackerHelper field, even though the type
   * and the field have different names.
   */
  private final Provider<Tracker> trackerHelperProvider;

  public AttachmentGalleryActivity_MembersInjector(
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<AttachmentGalleryActivity> create(
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider) {
    return new AttachmentGalleryActivity_MembersInjector(viewModelFactoryProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(AttachmentGalleryActivity instance) {
    // Every call asks both providers again, so injecting the same activity twice overwrites both
    // fields with whatever the providers return at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity.viewModelFactory")
  public static void injectViewModelFactory(AttachmentGalleryActivity instance,
      AttachmentViewModelFactory viewModelFactory) {
    // Assigns without any check, so a null argument leaves the field null.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity.trackerHelper")
  public static void injectTrackerHelper(AttachmentGalleryActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
