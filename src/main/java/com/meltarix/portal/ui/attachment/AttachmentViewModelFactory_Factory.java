/*
 * Dagger factory that builds a new AttachmentViewModelFactory each time get() is called. It takes
 * eight dependency sources: six generic providers, the concrete
 * TokenizedAttachmentUriCreator_Factory, and a CloudPluginImpl_Factory stored as a CloudPlugin
 * provider. Nothing is resolved in the constructor, so every get() asks each source for a value
 * anew, and any caching or scoping comes only from the providers passed in.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.cloud.CloudPlugin;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentViewModelFactory_Factory implements Factory {
  public final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public final Provider<CommandFactory> commandFactoryProvider;

  /**
   * Typed as the concrete factory rather than a Provider, so its get() returns Object and the
   * result needs a cast before the constructor call.
   */
  public final TokenizedAttachmentUriCreator_Factory tokenizedAttachmentUriCreatorProvider;

  public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  public final Provider<CloudPlugin> cloudPluginProvider;

  public AttachmentViewModelFactory_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      TokenizedAttachmentUriCreator_Factory tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider,
      CloudPluginImpl_Factory cloudPluginProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
    // The double cast through the raw Provider type drops the generic parameter so the concrete
    // factory can be stored as a Provider<CloudPlugin>; the compiler does not check the element
    // type, so a mismatch would only show up as a ClassCastException when get() runs.
    this.cloudPluginProvider = (Provider<CloudPlugin>) (Provider) cloudPluginProvider;
  }

  @Override
  public final Object get() {
    // The arguments must stay in the order of the AttachmentViewModelFactory constructor; every
    // provider is invoked on each call, so two calls give two separate view model factories.
    return new AttachmentViewModelFactory(attachmentRepositoryProvider.get(), commandFactoryProvider.get(), (TokenizedAttachmentUriCreator) tokenizedAttachmentUriCreatorProvider.get(), connectivityManagerWrapperProvider.get(), preferencesProvider.get(), contextProvider.get(), saveAttachmentToFileProvider.get(), cloudPluginProvider.get());
  }
}
