/*
 * Produces NewsletterJumpConfigBlock objects. Blocks built through get() receive a Lazy around the
 * NewsletterJumpConfigDataStore provider, so the data store is resolved on first use rather than
 * when the block is built.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsletterJumpConfigBlock_Factory implements Factory<NewsletterJumpConfigBlock> {
  private final Provider<NewsletterJumpConfigDataStore> dataStoreManagerProvider;

  public NewsletterJumpConfigBlock_Factory(
      Provider<NewsletterJumpConfigDataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NewsletterJumpConfigBlock get() {
    return newInstance(DoubleCheck.lazy(dataStoreManagerProvider));
  }

  public static NewsletterJumpConfigBlock_Factory create(
      Provider<NewsletterJumpConfigDataStore> dataStoreManagerProvider) {
    return new NewsletterJumpConfigBlock_Factory(dataStoreManagerProvider);
  }

  // Callers that already hold a Lazy can use this directly, since it does no wrapping of its own.
  public static NewsletterJumpConfigBlock newInstance(
      Lazy<NewsletterJumpConfigDataStore> dataStoreManager) {
    return new NewsletterJumpConfigBlock(dataStoreManager);
  }
}
