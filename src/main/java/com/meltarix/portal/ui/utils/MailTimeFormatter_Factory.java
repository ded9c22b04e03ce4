/*
 * Builds MailTimeFormatter objects from a Context provider. get() asks the provider for a Context
 * each time and passes it to newInstance, and newInstance also serves callers that already hold a
 * Context.
 */
package com.meltarix.portal.ui.utils;

import android.content.Context;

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
public final class MailTimeFormatter_Factory implements Factory<MailTimeFormatter> {
  private final Provider<Context> contextProvider;

  public MailTimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailTimeFormatter get() {
    // Creates a new formatter on every call. No instance is cached here.
    return newInstance(contextProvider.get());
  }

  public static MailTimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new MailTimeFormatter_Factory(contextProvider);
  }

  // Takes the Context as given, so a null Context reaches the MailTimeFormatter constructor
  // unchanged.
  public static MailTimeFormatter newInstance(Context context) {
    return new MailTimeFormatter(context);
  }
}
