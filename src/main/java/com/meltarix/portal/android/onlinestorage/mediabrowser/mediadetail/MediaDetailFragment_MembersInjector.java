/*
 * Writes eight dependency fields into an existing MediaDetailFragment. The constructor or create
 * keeps one Provider per field. injectMembers asks each provider for a value, in the order the
 * fields are declared, and passes it to a matching static setter that assigns the fragment's field
 * directly. Nothing here checks for null, so a provider that returns null leaves that field null.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  /**
   * The Context is taken from this provider when injection runs and stored on the fragment; which
   * Context it is depends on how the provider is bound.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies a MediaDetailViewModelFactory, which MediaDetailViewModelFactory_Factory can build
   * from four providers; no view model is created by this class.
   */
  private final Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  /**
   * Here the name shareLabelsProvider refers to the javax Provider, while the ShareLabelsProvider
   * field it fills has the same name. The setter below therefore receives the resolved
   * ShareLabelsProvider, not this Provider.
   */
  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  public MediaDetailFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    this.contextProvider = contextProvider;
    this.mediaDetailViewModelFactoryProvider = mediaDetailViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
  }

  /**
   * Same as the constructor, with the eight providers in the same order; swapping two of the same
   * Provider type would still compile and inject the wrong value.
   */
  public static MembersInjector<MediaDetailFragment> create(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    return new MediaDetailFragment_MembersInjector(contextProvider, mediaDetailViewModelFactoryProvider, trackerProvider, networkUtilsProvider, cloudSnackbarProvider, exceptionHelperProvider, shareExpirityDeciderProvider, shareLabelsProvider);
  }

  @Override
  public void injectMembers(MediaDetailFragment instance) {
    // Each get() runs only when injectMembers is called, not when this injector is built, so a
    // dependency that is not ready fails here. A throw leaves every later field unset.
    injectContext(instance, contextProvider.get());
    injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    // Last in the sequence, so it is the field most likely to stay unset if an earlier provider
    // throws.
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
  }

  /**
   * The direct assignment requires the fragment's context field to be visible in this package.
   * Calling this alone replaces whatever the field held.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.context")
  public static void injectContext(MediaDetailFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Replacing the view model factory this way only affects view models built after the call.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.mediaDetailViewModelFactory")
  public static void injectMediaDetailViewModelFactory(MediaDetailFragment instance,
      MediaDetailViewModelFactory mediaDetailViewModelFactory) {
    instance.mediaDetailViewModelFactory = mediaDetailViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.tracker")
  public static void injectTracker(MediaDetailFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.networkUtils")
  public static void injectNetworkUtils(MediaDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.cloudSnackbar")
  public static void injectCloudSnackbar(MediaDetailFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.exceptionHelper")
  public static void injectExceptionHelper(MediaDetailFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareExpirityDecider")
  public static void injectShareExpirityDecider(MediaDetailFragment instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(MediaDetailFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
