/*
 * Supplies FAQConfigHandler instances to Dagger: create wraps a Provider of
 * ConfigBlock<FAQConfigDocument> in this factory, and get() pulls a block from that provider and
 * hands it to newInstance, which passes it to the handler's constructor.
 */
package com.meltarix.portal.cocosconfig.faq;

import com.meltarix.portal.cocosconfig.ConfigBlock;

import dagger.internal.DaggerGenerated;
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
public final class FAQConfigHandler_Factory implements Factory<FAQConfigHandler> {
  private final Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider;

  public FAQConfigHandler_Factory(Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider) {
    this.faqConfigBlockProvider = faqConfigBlockProvider;
  }

  @Override
  public FAQConfigHandler get() {
    // Nothing is cached here, so every call asks the provider again and builds a new handler.
    return newInstance(faqConfigBlockProvider.get());
  }

  public static FAQConfigHandler_Factory create(
      Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider) {
    return new FAQConfigHandler_Factory(faqConfigBlockProvider);
  }

  // Static so callers that already hold a block can build a handler without going through a
  // provider.
  public static FAQConfigHandler newInstance(ConfigBlock<FAQConfigDocument> faqConfigBlock) {
    return new FAQConfigHandler(faqConfigBlock);
  }
}
