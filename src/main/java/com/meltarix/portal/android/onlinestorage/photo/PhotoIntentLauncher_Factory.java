package com.meltarix.portal.android.onlinestorage.photo;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is declared, so every get() creates a new PhotoIntentLauncher. Each call asks the
 * context, tracker and snackbar providers for their current value.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoIntentLauncher_Factory implements Factory<PhotoIntentLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public PhotoIntentLauncher_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  @Override
  public PhotoIntentLauncher get() {
    // The argument order mirrors the PhotoIntentLauncher constructor: context, tracker, snackbar.
    return newInstance(contextProvider.get(), trackerProvider.get(), cloudSnackbarProvider.get());
  }

  public static PhotoIntentLauncher_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new PhotoIntentLauncher_Factory(contextProvider, trackerProvider, cloudSnackbarProvider);
  }

  public static PhotoIntentLauncher newInstance(Context context, Tracker tracker,
      CloudSnackbar cloudSnackbar) {
    return new PhotoIntentLauncher(context, tracker, cloudSnackbar);
  }
}
