/*
 * Gives an ExternalShareListViewHolder its expiry decider and label provider before the holder is
 * used. The injector stores two providers. injectMembers asks each provider for a value, expiry
 * decider first, and writes it into the holder through a static setter, one field per setter. No
 * value is cached here, so each injected holder gets whatever its providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExternalShareListViewHolder_MembersInjector implements MembersInjector<ExternalShareListViewHolder> {
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  /**
   * Lacks the usual Provider suffix because the injected type is itself named ShareLabelsProvider.
   * The field still holds a javax.inject.Provider, and its get() yields the labels object.
   */
  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  public ExternalShareListViewHolder_MembersInjector(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
  }

  public static MembersInjector<ExternalShareListViewHolder> create(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    return new ExternalShareListViewHolder_MembersInjector(shareExpirityDeciderProvider, shareLabelsProvider);
  }

  @Override
  public void injectMembers(ExternalShareListViewHolder instance) {
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ExternalShareListViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  /**
   * Plain assignment with no null check. If called twice, the second value replaces the first.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareListViewHolder instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
