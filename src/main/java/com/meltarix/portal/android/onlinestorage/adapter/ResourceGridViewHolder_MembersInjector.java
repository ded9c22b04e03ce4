/*
 * Fills the two injected fields of a ResourceGridViewHolder. injectMembers asks each stored
 * provider for one value and assigns the tracker first, then the share expiry decider. The tracker
 * field is reached through AbstractResourceViewHolder's injector, because that setter accepts this
 * holder type. The decider field is assigned by this class's own static setter.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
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
public final class ResourceGridViewHolder_MembersInjector implements MembersInjector<ResourceGridViewHolder> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  public ResourceGridViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ResourceGridViewHolder> create(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceGridViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ResourceGridViewHolder instance) {
    // The tracker is set through the parent type's static setter rather than a local one.
    // Providers are queried in this order, so a failing tracker provider stops the decider from
    // being set.
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceGridViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    // The value is stored as received, with no null check. This static method can also be called
    // alone to set only the decider, without touching the tracker.
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
