/*
 * Provides the SearchSuggestionsRepository by handing a SearchSuggestionsDao to MailSearchModule's
 * provideSearchSuggestionsRepository$mail_mailcomRelease. Its input is the type the DAO factory in
 * this package yields, making it the last link of that search chain. get() resolves the DAO first,
 * then the static method calls the module and throws on null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton in metadata only; nothing here stores the repository between calls.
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
public final class MailSearchModule_ProvideSearchSuggestionsRepository$mail_mailcomReleaseFactory implements Factory<SearchSuggestionsRepository> {
  private final MailSearchModule module;

  // Yields the DAO on demand; it is not called until get() runs.
  private final Provider<SearchSuggestionsDao> daoProvider;

  public MailSearchModule_ProvideSearchSuggestionsRepository$mail_mailcomReleaseFactory(
      MailSearchModule module, Provider<SearchSuggestionsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  // Each call first resolves the DAO, then asks the module for a repository built on it.
  @Override
  public SearchSuggestionsRepository get() {
    return provideSearchSuggestionsRepository$mail_mailcomRelease(module, daoProvider.get());
  }

  public static MailSearchModule_ProvideSearchSuggestionsRepository$mail_mailcomReleaseFactory create(
      MailSearchModule module, Provider<SearchSuggestionsDao> daoProvider) {
    return new MailSearchModule_ProvideSearchSuggestionsRepository$mail_mailcomReleaseFactory(module, daoProvider);
  }

  // A null result from the module causes a NullPointerException instead of being returned.
  public static SearchSuggestionsRepository provideSearchSuggestionsRepository$mail_mailcomRelease(
      MailSearchModule instance, SearchSuggestionsDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSuggestionsRepository$mail_mailcomRelease(dao));
  }
}
