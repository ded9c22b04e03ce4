package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideAddressParserFactory;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftRepresentationConverter_Factory implements Factory<DraftRepresentationConverter> {
  public final ComposeInjectionModule_ProvideAddressParserFactory addressParserProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * Because this factory builds a new MailBodyPersister on each get(), every converter gets its
   * own persister.
   */
  public final MailBodyPersister_Factory bodyPersisterProvider;

  public final Provider<AttachmentHelper> attachmentHelperProvider;

  public DraftRepresentationConverter_Factory(
      ComposeInjectionModule_ProvideAddressParserFactory addressParserProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      MailBodyPersister_Factory bodyPersisterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.addressParserProvider = addressParserProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.bodyPersisterProvider = bodyPersisterProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public DraftRepresentationConverter get() {
    // FileWrapper and UriParser are created here rather than injected. Each converter gets its own
    // instances, and they cannot be replaced through the graph. The other four arguments follow
    // the constructor order.
    return new DraftRepresentationConverter(addressParserProvider.get(), timeRetrieverProvider.get(), bodyPersisterProvider.get(), attachmentHelperProvider.get(), FileWrapper.INSTANCE, UriParser.INSTANCE);
  }
}
