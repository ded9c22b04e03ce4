/*
 * Assembles an AttachmentRepository from a context, the mail database, a mail communicator,
 * preferences, an attachment network executor and an IO coroutine dispatcher. The constructor only
 * keeps the six providers, and get resolves them each time it runs. The exception is the database,
 * which is wrapped as a Lazy so it is not obtained until the repository first asks for it. The
 * mail communicator arrives as a DelegateFactory, which lets its real provider be attached after
 * this factory has been constructed.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideAttachmentRepositoryFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ApplicationModule_ProvideAttachmentRepositoryFactory(ApplicationModule module,
      Provider contextProvider, Provider mailDatabaseProvider,
      DelegateFactory mailCommunicatorProvider,
      Provider preferencesProvider,
      Provider attachmentNetworkExecutorProvider,
      Provider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentNetworkExecutorProvider = attachmentNetworkExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // DoubleCheck.lazy memoizes the first value the database provider returns. Repeated get calls
    // on this Lazy inside one repository return the same database, while each new repository
    // receives its own Lazy wrapper.
    Lazy<MailDatabase> mailDatabase = DoubleCheck.lazy(mailDatabaseProvider);
    // Calling get on a DelegateFactory before its delegate has been set throws
    // IllegalStateException. This line therefore must not run until that delegate is in place.
    MailCommunicatorProvider mailCommunicator = mailCommunicatorProvider.get();
    Preferences preferences = preferencesProvider.get();
    MailViewAttachmentNetworkExecutor attachmentNetworkExecutor = attachmentNetworkExecutorProvider.get();
    CoroutineDispatcher ioDispatcher = ioDispatcherProvider.get();
    return new AttachmentRepository(context, mailDatabase, mailCommunicator, preferences, attachmentNetworkExecutor, ioDispatcher);
  }
}
