/*
 * Supplies a ConfigBlock<FAQConfigDocument> by passing an FAQConfigBlock from its provider to
 * FAQCocosModule.provideFAQConfigBlock. get() resolves the FAQConfigBlock first, then calls the
 * static provide method, which throws if the module returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.manager.FAQConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so the binding is plain and unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FAQCocosModule_ProvideFAQConfigBlockFactory implements Factory<ConfigBlock<FAQConfigDocument>> {
  private final FAQCocosModule module;

  private final Provider<FAQConfigBlock> faqConfigBlockProvider;

  public FAQCocosModule_ProvideFAQConfigBlockFactory(FAQCocosModule module,
      Provider<FAQConfigBlock> faqConfigBlockProvider) {
    this.module = module;
    this.faqConfigBlockProvider = faqConfigBlockProvider;
  }

  // Each call fetches a value from faqConfigBlockProvider and asks the module again; nothing is
  // cached here.
  @Override
  public ConfigBlock<FAQConfigDocument> get() {
    return provideFAQConfigBlock(module, faqConfigBlockProvider.get());
  }

  public static FAQCocosModule_ProvideFAQConfigBlockFactory create(FAQCocosModule module,
      Provider<FAQConfigBlock> faqConfigBlockProvider) {
    return new FAQCocosModule_ProvideFAQConfigBlockFactory(module, faqConfigBlockProvider);
  }

  // Usable without a factory instance: the caller supplies the module and the FAQConfigBlock
  // directly, and a null result throws.
  public static ConfigBlock<FAQConfigDocument> provideFAQConfigBlock(FAQCocosModule instance,
      FAQConfigBlock faqConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideFAQConfigBlock(faqConfigBlock));
  }
}
