/*
 * Supplies UndoSendUseCase objects for Dagger from five providers: the outbox and draft
 * repositories, their item converters and the mail list adapter. create wraps the providers, and
 * get resolves each one per call and hands the values to newInstance, which runs the constructor.
 * get always calls new, so each call returns a fresh use case.
 */
package com.meltarix.portal.mail.maillist.usecase;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UndoSendUseCase_Factory implements Factory<UndoSendUseCase> {
  // The five provider fields are assigned once and read only in get. Here the outbox comes before
  // the draft, the reverse of the order in CollectMailListUseCase_Factory, so arguments must
  // follow this class's own order.
  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public UndoSendUseCase_Factory(Provider<OutboxRepo> outboxRepoProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  @Override
  public UndoSendUseCase get() {
    // All five providers are queried on every call, starting with the outbox repository. An
    // exception from any of them means no use case is built.
    return newInstance(outboxRepoProvider.get(), draftRepoProvider.get(), draftItemConverterProvider.get(), outboxItemConverterProvider.get(), mailListModuleAdapterProvider.get());
  }

  public static UndoSendUseCase_Factory create(Provider<OutboxRepo> outboxRepoProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new UndoSendUseCase_Factory(outboxRepoProvider, draftRepoProvider, draftItemConverterProvider, outboxItemConverterProvider, mailListModuleAdapterProvider);
  }

  // Lets callers that already hold the five dependencies skip the providers. Each value is
  // forwarded to the constructor as given.
  public static UndoSendUseCase newInstance(OutboxRepo outboxRepo, DraftRepo draftRepo,
      DraftItemConverter draftItemConverter, OutboxItemConverter outboxItemConverter,
      MailListModuleAdapter mailListModuleAdapter) {
    return new UndoSendUseCase(outboxRepo, draftRepo, draftItemConverter, outboxItemConverter, mailListModuleAdapter);
  }
}
