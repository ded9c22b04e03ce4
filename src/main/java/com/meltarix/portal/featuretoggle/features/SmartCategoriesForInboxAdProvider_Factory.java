/*
 * Builds SmartCategoriesForInboxAdProvider objects for dependency injection from two providers, an
 * AdvertisementConfigBlock and an Android Context, which are resolved on each request and passed
 * to the constructor in that order.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartCategoriesForInboxAdProvider_Factory implements Factory<SmartCategoriesForInboxAdProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Context> contextProvider;

  public SmartCategoriesForInboxAdProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartCategoriesForInboxAdProvider get() {
    // Java evaluates arguments left to right, so the config block is resolved before the context;
    // each call yields a new instance and nothing is cached between calls.
    return newInstance(advertisementConfigBlockProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the two providers and
   * resolves neither of them.
   */
  public static SmartCategoriesForInboxAdProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    return new SmartCategoriesForInboxAdProvider_Factory(advertisementConfigBlockProvider, contextProvider);
  }

  /**
   * Argument order must match the constructor: config block first, then context.
   */
  public static SmartCategoriesForInboxAdProvider newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, Context context) {
    return new SmartCategoriesForInboxAdProvider(advertisementConfigBlock, context);
  }
}
