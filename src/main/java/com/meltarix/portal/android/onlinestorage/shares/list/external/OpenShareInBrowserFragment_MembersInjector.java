/*
 * Sets the share URL constructor and tracker fields of an OpenShareInBrowserFragment.
 * injectMembers takes one value from each of the two providers, URL constructor first, and passes
 * each to a static setter that writes the field directly. Each setter can also be used alone.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OpenShareInBrowserFragment_MembersInjector implements MembersInjector<OpenShareInBrowserFragment> {
  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<Tracker> trackerProvider;

  public OpenShareInBrowserFragment_MembersInjector(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Tracker> trackerProvider) {
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OpenShareInBrowserFragment> create(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Tracker> trackerProvider) {
    return new OpenShareInBrowserFragment_MembersInjector(shareUrlConstructorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OpenShareInBrowserFragment instance) {
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * A direct write without a null check. The field must not be private for this package-level
   * assignment to compile.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment.shareUrlConstructor")
  public static void injectShareUrlConstructor(OpenShareInBrowserFragment instance,
      ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment.tracker")
  public static void injectTracker(OpenShareInBrowserFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
