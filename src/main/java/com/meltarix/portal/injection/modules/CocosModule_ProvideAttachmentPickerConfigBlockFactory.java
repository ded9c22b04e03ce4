/*
 * Dagger factory that exposes an AttachmentPickerConfigBlock as a generic ConfigBlock of
 * ConfigDocument by calling the CocosModule provider method. Unlike the stateless factories, it
 * holds the module instance, because provideAttachmentPickerConfigBlock is an instance method.
 * get() resolves the concrete block and hands it to that method, and the result is checked for
 * null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AttachmentPickerConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CocosModule_ProvideAttachmentPickerConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  /**
   * Needed because the provider method is not static; the module object passed to create() is the
   * one used on every get().
   */
  private final CocosModule module;

  private final Provider<AttachmentPickerConfigBlock> attachmentPickerConfigBlockProvider;

  public CocosModule_ProvideAttachmentPickerConfigBlockFactory(CocosModule module,
      Provider<AttachmentPickerConfigBlock> attachmentPickerConfigBlockProvider) {
    this.module = module;
    this.attachmentPickerConfigBlockProvider = attachmentPickerConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Each call resolves the concrete block and asks the module again, so repeated calls return
    // the same object only if the block's provider or the module keeps one.
    return provideAttachmentPickerConfigBlock(module, attachmentPickerConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAttachmentPickerConfigBlockFactory create(CocosModule module,
      Provider<AttachmentPickerConfigBlock> attachmentPickerConfigBlockProvider) {
    return new CocosModule_ProvideAttachmentPickerConfigBlockFactory(module, attachmentPickerConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAttachmentPickerConfigBlock(
      CocosModule instance, AttachmentPickerConfigBlock attachmentPickerConfigBlock) {
    // Null from the module method throws instead of reaching code that depends on ConfigBlock.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentPickerConfigBlock(attachmentPickerConfigBlock));
  }
}
