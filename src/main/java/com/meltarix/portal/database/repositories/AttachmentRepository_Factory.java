/*
 * Supplies AttachmentRepository instances to a Dagger component. The constructor or create stores
 * one Provider per dependency, and get asks the providers for values and hands them to
 * newInstance, which calls the repository constructor. The mail database is not fetched eagerly:
 * it is wrapped by DoubleCheck.lazy, so the repository receives a Lazy that resolves the database
 * on first use and keeps that instance afterwards. newInstance can also be called directly with
 * ready-made values, bypassing the providers.
 */
package com.meltarix.portal.database.repositories;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Reusable scope recorded here lets the component reuse a built repository instead of calling
 * get again. get itself does no caching and builds a new repository on every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  private final Provider<Context> contextProvider;

  // Kept as a Provider rather than a value, so that each get call can wrap it in a fresh
  // DoubleCheck lazy holder.
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider;

  private final Provider<PgpKeyImport> pgpKeyImportProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  public AttachmentRepository_Factory(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
      Provider<PgpKeyImport> pgpKeyImportProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentNetworkExecutorProvider = attachmentNetworkExecutorProvider;
    this.pgpKeyImportProvider = pgpKeyImportProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
  }

  @Override
  public AttachmentRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order and
    // each non-lazy dependency is resolved once per call. Only the database lookup is deferred
    // until the Lazy is first read.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailCommunicatorProvider.get(), preferencesProvider.get(), attachmentNetworkExecutorProvider.get(), pgpKeyImportProvider.get(), ioDispatcherProvider.get(), trackerModulePluginProvider.get());
  }

  public static AttachmentRepository_Factory create(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
      Provider<PgpKeyImport> pgpKeyImportProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider) {
    return new AttachmentRepository_Factory(contextProvider, mailDatabaseProvider, mailCommunicatorProvider, preferencesProvider, attachmentNetworkExecutorProvider, pgpKeyImportProvider, ioDispatcherProvider, trackerModulePluginProvider);
  }

  // Takes values that are already resolved, so callers outside the graph can build the repository
  // without any Provider, though they must still supply the Lazy themselves.
  public static AttachmentRepository newInstance(Context context,
      Lazy<MailDatabase> mailDatabase, MailCommunicatorProvider mailCommunicatorProvider,
      Preferences preferences,
      MailViewAttachmentNetworkExecutor attachmentNetworkExecutor, PgpKeyImport pgpKeyImport,
      CoroutineDispatcher ioDispatcher, TrackingModulePlugin trackerModulePlugin) {
    return new AttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences, attachmentNetworkExecutor, ioDispatcher);
  }
}
