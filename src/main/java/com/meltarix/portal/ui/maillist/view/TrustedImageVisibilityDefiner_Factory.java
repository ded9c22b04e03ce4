/*
 * Supplies TrustedImageVisibilityDefiner objects for Dagger from three providers: a mail list
 * module adapter, a TimeRetriever and a mail list repository. get() resolves all three on each
 * call and passes them to newInstance, which calls the constructor, so every call returns a new
 * definer.
 */
package com.meltarix.portal.ui.maillist.view;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.repository.MailListRepository;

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
public final class TrustedImageVisibilityDefiner_Factory implements Factory<TrustedImageVisibilityDefiner> {
  // Declared against the MailListModuleAdapter interface, so the definer gets whatever
  // implementation the graph binds to it.
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<MailListRepository> mailListRepoProvider;

  public TrustedImageVisibilityDefiner_Factory(Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailListRepository> mailListRepoProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.mailListRepoProvider = mailListRepoProvider;
  }

  @Override
  public TrustedImageVisibilityDefiner get() {
    // Resolution runs in constructor order: adapter, then time source, then repository. Nothing is
    // cached between calls.
    return newInstance(moduleAdapterProvider.get(), timeRetrieverProvider.get(), mailListRepoProvider.get());
  }

  public static TrustedImageVisibilityDefiner_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailListRepository> mailListRepoProvider) {
    return new TrustedImageVisibilityDefiner_Factory(moduleAdapterProvider, timeRetrieverProvider, mailListRepoProvider);
  }

  // Builds the definer from values already in hand, without going through the providers.
  public static TrustedImageVisibilityDefiner newInstance(MailListModuleAdapter moduleAdapter,
      TimeRetriever timeRetriever, MailListRepository mailListRepo) {
    return new TrustedImageVisibilityDefiner(moduleAdapter, timeRetriever, mailListRepo);
  }
}
