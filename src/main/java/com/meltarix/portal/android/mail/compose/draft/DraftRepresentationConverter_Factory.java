/*
 * Assembles a DraftRepresentationConverter from six injected collaborators: address parsing, time
 * retrieval, mail body persistence, attachment helpers, file wrapping and URI parsing.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftRepresentationConverter_Factory implements Factory<DraftRepresentationConverter> {
  /**
   * The six fields keep the order of the converter's constructor parameters, and get reads them in
   * that same order.
   */
  public final Provider<AddressParser> addressParserProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * This provider supplies the MailBodyPersister that MailBodyPersister_Factory builds from a
   * Context and a TimeRetriever, so resolving it pulls those two in as well.
   */
  public final Provider<MailBodyPersister> bodyPersisterProvider;

  public final Provider<AttachmentHelper> attachmentHelperProvider;

  public final Provider<FileWrapper> fileWrapperProvider;

  public final Provider<UriParser> uriParserProvider;

  /**
   * Only stores the providers; because all six have different types, passing them in the wrong
   * order to the converter's constructor would fail at compile time.
   */
  public DraftRepresentationConverter_Factory(
      Provider<AddressParser> addressParserProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailBodyPersister> bodyPersisterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<FileWrapper> fileWrapperProvider, Provider<UriParser> uriParserProvider) {
    this.addressParserProvider = addressParserProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.bodyPersisterProvider = bodyPersisterProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.fileWrapperProvider = fileWrapperProvider;
    this.uriParserProvider = uriParserProvider;
  }

  @Override
  public DraftRepresentationConverter get() {
    // FileWrapper and UriParser are injected through their providers, so they can be replaced
    // through the graph. The other four arguments follow
    // the constructor order.
    return new DraftRepresentationConverter(addressParserProvider.get(), timeRetrieverProvider.get(), bodyPersisterProvider.get(), attachmentHelperProvider.get(), fileWrapperProvider.get(), uriParserProvider.get());
  }

  /**
   * Static entry point for the graph; every call wraps the given providers in a new factory, and
   * nothing is resolved until get is called.
   */
  public static DraftRepresentationConverter_Factory create(
      Provider<AddressParser> addressParserProvider, Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailBodyPersister> bodyPersisterProvider, Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<FileWrapper> fileWrapperProvider, Provider<UriParser> uriParserProvider) {
    return new DraftRepresentationConverter_Factory(addressParserProvider, timeRetrieverProvider,
        bodyPersisterProvider, attachmentHelperProvider, fileWrapperProvider, uriParserProvider);
  }
}
