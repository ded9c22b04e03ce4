/*
 * Builds PgpKeyImport objects for Dagger. get asks both providers for a value and passes them to
 * newInstance, which calls the PgpKeyImport constructor with the URI creator first and the context
 * second. create only wraps the providers, and newInstance can be called directly when both
 * dependencies are already at hand.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;

import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PgpKeyImport_Factory implements Factory<PgpKeyImport> {
  /**
   * Read on every get call, not when the factory is constructed.
   */
  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<Context> contextProvider;

  public PgpKeyImport_Factory(
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<Context> contextProvider) {
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PgpKeyImport get() {
    // Each get call runs the constructor again, so two calls yield two distinct PgpKeyImport
    // objects.
    return newInstance(tokenizedAttachmentUriCreatorProvider.get(), contextProvider.get());
  }

  public static PgpKeyImport_Factory create(
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<Context> contextProvider) {
    return new PgpKeyImport_Factory(tokenizedAttachmentUriCreatorProvider, contextProvider);
  }

  public static PgpKeyImport newInstance(
      TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator, Context context) {
    return new PgpKeyImport(tokenizedAttachmentUriCreator, context);
  }
}
