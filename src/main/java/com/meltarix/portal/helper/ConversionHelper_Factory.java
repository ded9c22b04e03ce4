/*
 * Produces ConversionHelper objects for Dagger by calling the three-argument constructor and then
 * setting the three injected fields again. It holds two providers for each dependency. The first
 * set feeds the constructor, and the second set feeds the static methods of
 * ConversionHelper_MembersInjector. get does not apply the Singleton scope named in the
 * annotation; it builds a new helper on every call.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversionHelper_Factory implements Factory<ConversionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  // Second providers for the same types, used only for field injection after construction.
  private final Provider<MailRepository> mailRepositoryProvider2;

  private final Provider<FolderRepository> folderRepositoryProvider2;

  private final Provider<Context> contextProvider2;

  public ConversionHelper_Factory(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider2,
      Provider<FolderRepository> folderRepositoryProvider2, Provider<Context> contextProvider2) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider2 = mailRepositoryProvider2;
    this.folderRepositoryProvider2 = folderRepositoryProvider2;
    this.contextProvider2 = contextProvider2;
  }

  @Override
  public ConversionHelper get() {
    // The time format is computed here from the first context. The later field injection replaces
    // context but not timeFormat, so if the two contexts differ, the format stays tied to the
    // first.
    ConversionHelper instance = newInstance(contextProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get());
    // Fields are overwritten in the order mail repository, folder repository, context.
    ConversionHelper_MembersInjector.injectMailRepository(instance, mailRepositoryProvider2.get());
    ConversionHelper_MembersInjector.injectFolderRepository(instance, folderRepositoryProvider2.get());
    ConversionHelper_MembersInjector.injectContext(instance, contextProvider2.get());
    return instance;
  }

  public static ConversionHelper_Factory create(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider2,
      Provider<FolderRepository> folderRepositoryProvider2, Provider<Context> contextProvider2) {
    return new ConversionHelper_Factory(contextProvider, mailRepositoryProvider, folderRepositoryProvider, mailRepositoryProvider2, folderRepositoryProvider2, contextProvider2);
  }

  // Skips field injection, so the helper keeps only the values passed in.
  public static ConversionHelper newInstance(Context context, MailRepository mailRepository,
      FolderRepository folderRepository) {
    return new ConversionHelper(context, mailRepository, folderRepository);
  }
}
