/*
 * Dagger factory that creates a TokenizedAttachmentUriCreator from a context, the mail application
 * and the preferences. The three providers are only stored by the constructor and are queried
 * afresh on every get().
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenizedAttachmentUriCreator_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<MailApplication> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public TokenizedAttachmentUriCreator_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new creator; the argument order follows the creator's constructor.
    return new TokenizedAttachmentUriCreator(contextProvider.get(), applicationProvider.get(), preferencesProvider.get());
  }
}
