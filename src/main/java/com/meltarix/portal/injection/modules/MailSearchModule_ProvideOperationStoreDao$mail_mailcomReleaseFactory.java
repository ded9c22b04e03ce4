/*
 * Supplies the SearchSuggestionsDao by asking MailSearchModule's
 * provideOperationStoreDao$mail_mailcomRelease for it, given a SearchSuggestionsDatabase. get()
 * resolves the database from its provider first and then calls the static method, which throws if
 * the module returns null. Its input type matches the output of the database factory in this
 * package, and its output matches the dependency of the repository factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata here; this class does not hold on to the DAO it returns.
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
public final class MailSearchModule_ProvideOperationStoreDao$mail_mailcomReleaseFactory implements Factory<SearchSuggestionsDao> {
  private final MailSearchModule module;

  private final Provider<SearchSuggestionsDatabase> databaseProvider;

  public MailSearchModule_ProvideOperationStoreDao$mail_mailcomReleaseFactory(
      MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // The database is fetched on each call, so the module sees whatever instance the database
  // provider gives at that moment.
  @Override
  public SearchSuggestionsDao get() {
    return provideOperationStoreDao$mail_mailcomRelease(module, databaseProvider.get());
  }

  public static MailSearchModule_ProvideOperationStoreDao$mail_mailcomReleaseFactory create(
      MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
    return new MailSearchModule_ProvideOperationStoreDao$mail_mailcomReleaseFactory(module, databaseProvider);
  }

  // Throws a NullPointerException if the module method yields null.
  public static SearchSuggestionsDao provideOperationStoreDao$mail_mailcomRelease(
      MailSearchModule instance, SearchSuggestionsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationStoreDao$mail_mailcomRelease(database));
  }
}
