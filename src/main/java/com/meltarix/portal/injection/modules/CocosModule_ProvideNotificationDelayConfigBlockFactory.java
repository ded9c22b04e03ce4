/*
 * Dagger factory that turns the NotificationConfigBlock binding into one more
 * ConfigBlock<ConfigDocument> for the set of config blocks. It keeps no instance, so each get()
 * asks the stored provider again. Whether callers share one block depends on that provider's
 * scope.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NotificationConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds the NotificationConfigBlock of its provider into the set of cocos config blocks, as is, with no null check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CocosModule_ProvideNotificationDelayConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final Provider<NotificationConfigBlock> blockProvider;

  private CocosModule_ProvideNotificationDelayConfigBlockFactory(Provider<NotificationConfigBlock> blockProvider) {
    this.blockProvider = blockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Casting through the raw type lets any declared type argument pass. At run time only the
    // ConfigBlock interface is checked, since generics are erased.
    return (ConfigBlock) blockProvider.get();
  }

  public static CocosModule_ProvideNotificationDelayConfigBlockFactory create(CocosModule module, Provider<NotificationConfigBlock> blockProvider) {
    return new CocosModule_ProvideNotificationDelayConfigBlockFactory(blockProvider);
  }
}
