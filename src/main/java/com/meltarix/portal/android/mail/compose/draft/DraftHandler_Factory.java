/*
 * Assembles a DraftHandler from four injected collaborators: the attachment handler, the draft
 * entity converter, the draft repository and the draft representation converter.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftHandler_Factory implements Factory<DraftHandler> {
  public final Provider<AttachmentHandler> attachmentHandlerProvider;

  public final Provider<DraftEntityConverter> draftEntityConverterProvider;

  public final Provider<DraftRepo> draftRepoProvider;

  public final Provider<DraftRepresentationConverter> draftRepresentationConverterProvider;

  /**
   * Stores providers rather than objects, so no dependency is resolved while the graph is being
   * wired; resolution happens only inside get.
   */
  public DraftHandler_Factory(Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<DraftEntityConverter> draftEntityConverterProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<DraftRepresentationConverter> draftRepresentationConverterProvider) {
    this.attachmentHandlerProvider = attachmentHandlerProvider;
    this.draftEntityConverterProvider = draftEntityConverterProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.draftRepresentationConverterProvider = draftRepresentationConverterProvider;
  }

  /**
   * Returns a new factory on every call, unlike the stateless factories in this package that share
   * one instance.
   */
  public static DraftHandler_Factory create(Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<DraftEntityConverter> draftEntityConverterProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<DraftRepresentationConverter> draftRepresentationConverterProvider) {
    return new DraftHandler_Factory(attachmentHandlerProvider, draftEntityConverterProvider,
        draftRepoProvider, draftRepresentationConverterProvider);
  }

  /**
   * Resolves all four providers on every call and passes them in constructor order; the factory
   * itself does not cache, so each call builds a new DraftHandler.
   */
  @Override
  public DraftHandler get() {
    return new DraftHandler(attachmentHandlerProvider.get(), draftEntityConverterProvider.get(), draftRepoProvider.get(), draftRepresentationConverterProvider.get());
  }
}
