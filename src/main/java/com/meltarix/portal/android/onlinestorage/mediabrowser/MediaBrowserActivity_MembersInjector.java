/*
 * Fills the dependency fields of an already-built MediaBrowserActivity from seven javax.inject
 * Providers. The constructor or the static create method stores the providers. Each injectMembers
 * call then calls get() on every provider once and passes the value to a static setter that
 * assigns one field of the activity directly. The account manager is the exception: it is written
 * through the setter declared on AccountStateAwareActivity_MembersInjector rather than one of this
 * class's own. Each static setter can also be called on its own to replace a single field.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MediaBrowserActivity_MembersInjector implements MembersInjector<MediaBrowserActivity> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks again; whether
   * it gets a new or a shared object depends on how each provider is bound.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  /**
   * Typed as OOVPreviewRepository although the activity field it fills is named
   * oovPreviewCommunicator; injectOovPreviewCommunicator below writes that field.
   */
  private final Provider<OOVPreviewRepository> oovPreviewCommunicatorProvider;

  public MediaBrowserActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<OOVPreviewRepository> oovPreviewCommunicatorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
    this.oovPreviewCommunicatorProvider = oovPreviewCommunicatorProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * need not depend on this concrete class.
   */
  public static MembersInjector<MediaBrowserActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<OOVPreviewRepository> oovPreviewCommunicatorProvider) {
    return new MediaBrowserActivity_MembersInjector(accountManagerProvider, trackerProvider, downloadUrlRepositoryProvider, exceptionHelperProvider, resourceRepositoryProvider, timelineAlteredEventBusProvider, oovPreviewCommunicatorProvider);
  }

  @Override
  public void injectMembers(MediaBrowserActivity instance) {
    // Runs first, through the other injector's setter. If any provider's get() throws, the fields
    // whose setters come after it in this method are left unset.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
    injectOovPreviewCommunicator(instance, oovPreviewCommunicatorProvider.get());
  }

  /**
   * The annotation names the exact field the setter writes, and the direct assignment only
   * compiles while that field is not private.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.tracker")
  public static void injectTracker(MediaBrowserActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.downloadUrlRepository")
  public static void injectDownloadUrlRepository(MediaBrowserActivity instance,
      DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.exceptionHelper")
  public static void injectExceptionHelper(MediaBrowserActivity instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.resourceRepository")
  public static void injectResourceRepository(MediaBrowserActivity instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.timelineAlteredEventBus")
  public static void injectTimelineAlteredEventBus(MediaBrowserActivity instance,
      TimelineAlteredEventBus timelineAlteredEventBus) {
    instance.timelineAlteredEventBus = timelineAlteredEventBus;
  }

  /**
   * Calling this alone overwrites whatever preview repository the activity already held; no null
   * check is made.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.oovPreviewCommunicator")
  public static void injectOovPreviewCommunicator(MediaBrowserActivity instance,
      OOVPreviewRepository oovPreviewCommunicator) {
    instance.oovPreviewCommunicator = oovPreviewCommunicator;
  }
}
