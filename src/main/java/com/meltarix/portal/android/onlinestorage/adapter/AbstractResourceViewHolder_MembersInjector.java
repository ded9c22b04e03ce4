/*
 * Assigns the tracker field of an AbstractResourceViewHolder. injectMembers takes one Tracker from
 * the stored provider and hands it to the static injectTracker, which assigns the field. The
 * injectors for ResourceGridViewHolder and ResourceViewHolder also call that static method, so the
 * tracker assignment lives only here.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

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
public final class AbstractResourceViewHolder_MembersInjector implements MembersInjector<AbstractResourceViewHolder> {
  private final Provider<Tracker> trackerProvider;

  public AbstractResourceViewHolder_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AbstractResourceViewHolder> create(
      Provider<Tracker> trackerProvider) {
    return new AbstractResourceViewHolder_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AbstractResourceViewHolder instance) {
    // get() is called again on every injection, so whether holders share one Tracker depends on
    // the provider's binding and not on this class.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder.tracker")
  public static void injectTracker(AbstractResourceViewHolder instance, Tracker tracker) {
    // This is a direct write from the same package, so the field cannot be private. Nothing checks
    // for null: whatever the provider returned is stored.
    instance.tracker = tracker;
  }
}
