/*
 * Builds a RestMessageHeaderPersister from a header response converter, a Context, an attachment
 * converter, a MailSyncRepository and the module adapter. Four dependencies are resolved eagerly
 * on each get() call, in argument order. Only the module adapter is wrapped in DoubleCheck.lazy
 * and resolved on first use. Each call yields a new persister with its own Lazy handle.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import android.content.Context;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestMessageHeaderPersister_Factory implements Factory<RestMessageHeaderPersister> {
  public final Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  public final Provider<Context> contextProvider;

  public final Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  public final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  /**
   * Held as a Provider rather than a value so that get() can wrap it in a fresh Lazy for every
   * persister.
   */
  public final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  /**
   * The repository provider is not scoped by the mail-sync component, so a new repository is
   * built for each persister.
   */
  public RestMessageHeaderPersister_Factory(
      Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.restMessageHeaderResponseConverterProvider = restMessageHeaderResponseConverterProvider;
    this.contextProvider = contextProvider;
    this.trinityAttachmentConverterProvider = trinityAttachmentConverterProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public RestMessageHeaderPersister get() {
    // The converter, context, attachment converter and repository are each requested once per
    // call, so providers that build new objects yield a fresh set for every persister. The adapter
    // provider is not called until the persister first reads its Lazy.
    return new RestMessageHeaderPersister(restMessageHeaderResponseConverterProvider.get(), contextProvider.get(), trinityAttachmentConverterProvider.get(), mailSyncRepositoryProvider.get(), DoubleCheck.lazy(mailSyncModuleAdapterProvider));
  }
}
