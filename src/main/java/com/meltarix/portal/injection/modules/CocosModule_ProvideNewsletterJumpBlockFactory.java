/*
 * Dagger Factory that supplies the newsletter jump config block, of type
 * NewsletterJumpConfigBlock, as a ConfigBlock<ConfigDocument> taken from its provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NewsletterJumpConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the NewsletterJumpConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideNewsletterJumpBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Each get() asks this provider again; one shared block across calls is up to its binding.
  private final Provider<NewsletterJumpConfigBlock> blockProvider;

  private CocosModule_ProvideNewsletterJumpBlockFactory(Provider<NewsletterJumpConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  // The raw ConfigBlock cast lets NewsletterJumpConfigBlock be returned as
  // ConfigBlock<ConfigDocument>; at run time only the raw type is checked.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideNewsletterJumpBlockFactory create(CocosModule module, Provider<NewsletterJumpConfigBlock> blockProvider) {
    return new CocosModule_ProvideNewsletterJumpBlockFactory(blockProvider);
  }
}
