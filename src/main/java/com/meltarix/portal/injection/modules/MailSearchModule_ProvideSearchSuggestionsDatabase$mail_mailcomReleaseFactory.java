/*
 * Creates the SearchSuggestionsDatabase by passing a Context to MailSearchModule's
 * provideSearchSuggestionsDatabase$mail_mailcomRelease and refusing a null return. The database
 * type it yields is what the DAO factory in this package takes as input, so the types chain from
 * Context to database to DAO to repository.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata. The factory itself calls the module on every get(),
 * so a single shared database relies on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MailSearchModule_ProvideSearchSuggestionsDatabase$mail_mailcomReleaseFactory implements Factory<SearchSuggestionsDatabase> {
  private final MailSearchModule module;

  private final Provider<Context> contextProvider;

  public MailSearchModule_ProvideSearchSuggestionsDatabase$mail_mailcomReleaseFactory(
      MailSearchModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The Context is read lazily from contextProvider on each call.
  @Override
  public SearchSuggestionsDatabase get() {
    return provideSearchSuggestionsDatabase$mail_mailcomRelease(module, contextProvider.get());
  }

  public static MailSearchModule_ProvideSearchSuggestionsDatabase$mail_mailcomReleaseFactory create(
      MailSearchModule module, Provider<Context> contextProvider) {
    return new MailSearchModule_ProvideSearchSuggestionsDatabase$mail_mailcomReleaseFactory(module, contextProvider);
  }

  // A null from the module is converted into a NullPointerException.
  public static SearchSuggestionsDatabase provideSearchSuggestionsDatabase$mail_mailcomRelease(
      MailSearchModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSuggestionsDatabase$mail_mailcomRelease(context));
  }
}
