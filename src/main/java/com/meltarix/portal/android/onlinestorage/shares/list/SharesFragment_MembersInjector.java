/*
 * Sets SharesFragment's injected tracker field for Dagger. injectMembers takes one Tracker from
 * the provider on each call and assigns it straight to the field, which is why that field cannot
 * be private.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharesFragment_MembersInjector implements MembersInjector<SharesFragment> {
  private final Provider<Tracker> trackerProvider;

  public SharesFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SharesFragment> create(Provider<Tracker> trackerProvider) {
    return new SharesFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SharesFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  // Names the exact field this method writes; renaming or moving that field breaks the match.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment.tracker")
  public static void injectTracker(SharesFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
