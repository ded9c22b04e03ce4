/*
 * Supplies the attachment directory File under the Named qualifier by passing the draft directory
 * to the module's provideAttachmentDirectory. get asks its provider for the draft directory on
 * every call and caches nothing, so any caching depends on how that provider is wrapped. create
 * and the constructor give equal instances, and the static helper rejects a null result from the
 * module.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory implements Factory<File> {
  private final DraftSyncInjectionModule module;

  private final Provider<File> draftDirectoryProvider;

  public DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory(
      DraftSyncInjectionModule module, Provider<File> draftDirectoryProvider) {
    this.module = module;
    this.draftDirectoryProvider = draftDirectoryProvider;
  }

  @Override
  public File get() {
    // The draft directory is resolved right before the module call, once per get.
    return provideAttachmentDirectory(module, draftDirectoryProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory create(
      DraftSyncInjectionModule module, Provider<File> draftDirectoryProvider) {
    return new DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory(module, draftDirectoryProvider);
  }

  public static File provideAttachmentDirectory(DraftSyncInjectionModule instance,
      File draftDirectory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // caller ever receives a null directory.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentDirectory(draftDirectory));
  }
}
