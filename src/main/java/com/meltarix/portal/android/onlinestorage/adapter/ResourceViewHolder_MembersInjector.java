/*
 * Sets the tracker and share expiry decider fields on a ResourceViewHolder, the same way the grid
 * holder's injector does. injectMembers calls get() on each provider once per injection. It sends
 * the Tracker to AbstractResourceViewHolder's shared static setter and the decider to the setter
 * defined below. Nothing is cached between calls, so each injection fetches new values from the
 * providers.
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
public final class ResourceViewHolder_MembersInjector implements MembersInjector<ResourceViewHolder> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  public ResourceViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ResourceViewHolder> create(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ResourceViewHolder instance) {
    // The tracker assignment is reused from the parent holder's injector. If this provider throws,
    // the following line never runs and the decider field keeps its previous value.
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    // The field is assigned directly, so it must be visible within the package. A null argument is
    // accepted and stored.
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
