/*
 * Creates InboxAdResponseConverter objects for Dagger from the advertisement config block and a
 * time source, both fetched on each get. The binding is unscoped, so each call builds a new
 * converter.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxAdResponseConverter_Factory implements Factory<InboxAdResponseConverter> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public InboxAdResponseConverter_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public InboxAdResponseConverter get() {
    // Both providers are resolved immediately, config first and then time. The converter receives
    // the TimeRetriever itself rather than a value read from it, so this factory records no time
    // at construction.
    return newInstance(advertisementConfigBlockProvider.get(), timeRetrieverProvider.get());
  }

  public static InboxAdResponseConverter_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new InboxAdResponseConverter_Factory(advertisementConfigBlockProvider,
        timeRetrieverProvider);
  }

  /**
   * This is a static construction path that bypasses the providers; its argument order matches the
   * converter's constructor.
   */
  public static InboxAdResponseConverter newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, TimeRetriever timeRetriever) {
    return new InboxAdResponseConverter(advertisementConfigBlock, timeRetriever);
  }
}
