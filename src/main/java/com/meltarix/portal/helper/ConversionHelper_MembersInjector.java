/*
 * Assigns the three injected fields of an existing ConversionHelper: mail repository, folder
 * repository and context. injectMembers resolves one provider per field and calls the matching
 * static method, which writes the field directly. ConversionHelper_Factory.get calls these static
 * methods on its own after construction. Setting the fields does not update the time format, which
 * ConversionHelper computes only in its constructors.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversionHelper_MembersInjector implements MembersInjector<ConversionHelper> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  // Only stores the providers; none is resolved until injectMembers.
  public ConversionHelper_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ConversionHelper> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    return new ConversionHelper_MembersInjector(mailRepositoryProvider, folderRepositoryProvider, contextProvider);
  }

  // The context is set last. If an earlier provider throws, the context field is left as it was,
  // and nothing here recomputes timeFormat.
  @Override
  public void injectMembers(ConversionHelper instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.ConversionHelper.mailRepository")
  public static void injectMailRepository(ConversionHelper instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.ConversionHelper.folderRepository")
  public static void injectFolderRepository(ConversionHelper instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  // Plain assignment; getDateFormat reads this field on each call, so the new context applies
  // there at once.
  @InjectedFieldSignature("com.meltarix.portal.helper.ConversionHelper.context")
  public static void injectContext(ConversionHelper instance, Context context) {
    instance.context = context;
  }
}
