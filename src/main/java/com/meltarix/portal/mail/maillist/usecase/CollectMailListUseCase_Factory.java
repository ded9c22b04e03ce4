/*
 * Builds CollectMailListUseCase objects for Dagger from twelve providers, one per constructor
 * dependency, which are resolved only when an instance is requested. A component calls create once
 * with the providers and then calls get whenever it needs the use case. get pulls a value from
 * every provider and passes them to newInstance, which runs the constructor. newInstance can also
 * be called directly with ready objects, skipping the providers. The final provider fields are the
 * only state, and get always calls new, so no use case is kept between calls.
 */
package com.meltarix.portal.mail.maillist.usecase;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata and QualifierMetadata record that the use case has no scope and its
 * dependencies carry no qualifier annotation, so nothing here ties an instance to a component
 * lifetime.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectMailListUseCase_Factory implements Factory<CollectMailListUseCase> {
  // Each provider field is set once in the constructor and read only in get. None is checked for
  // null, so a null provider fails with a NullPointerException at the first get, not when the
  // factory is built.
  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<SearchModuleAdapter> searchModuleAdapterProvider;

  // Parameter order matches the fields, create and newInstance. Because every parameter type
  // differs, a misplaced argument fails to compile instead of wiring the wrong dependency.
  public CollectMailListUseCase_Factory(Provider<MailListRepository> mailListRepoProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<SearchModuleAdapter> searchModuleAdapterProvider) {
    this.mailListRepoProvider = mailListRepoProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.trustedImageVisibilityDefinerProvider = trustedImageVisibilityDefinerProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.searchModuleAdapterProvider = searchModuleAdapterProvider;
  }

  @Override
  public CollectMailListUseCase get() {
    // Providers are resolved left to right in constructor order on every call, so any work a
    // provider's get does happens in this order. A provider that throws stops the call before any
    // use case exists, and later providers are then never asked.
    return newInstance(mailListRepoProvider.get(), draftRepoProvider.get(), outboxRepoProvider.get(), mailListModuleAdapterProvider.get(), featureManagerModuleAdapterProvider.get(), draftItemConverterProvider.get(), outboxItemConverterProvider.get(), inboxAdsRepositoryProvider.get(), trustedImageVisibilityDefinerProvider.get(), programmaticInboxAdLoaderWrapperProvider.get(), contactBadgeHelperProvider.get(), searchModuleAdapterProvider.get());
  }

  // Static entry point for wiring the factory. It adds nothing over the constructor and simply
  // forwards all twelve providers in the same order.
  public static CollectMailListUseCase_Factory create(
      Provider<MailListRepository> mailListRepoProvider, Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<SearchModuleAdapter> searchModuleAdapterProvider) {
    return new CollectMailListUseCase_Factory(mailListRepoProvider, draftRepoProvider, outboxRepoProvider, mailListModuleAdapterProvider, featureManagerModuleAdapterProvider, draftItemConverterProvider, outboxItemConverterProvider, inboxAdsRepositoryProvider, trustedImageVisibilityDefinerProvider, programmaticInboxAdLoaderWrapperProvider, contactBadgeHelperProvider, searchModuleAdapterProvider);
  }

  // Takes dependencies that are already resolved, so code that holds the objects can build the use
  // case without providers. Arguments reach the constructor unchanged and in the same order.
  public static CollectMailListUseCase newInstance(MailListRepository mailListRepo, DraftRepo draftRepo,
      OutboxRepo outboxRepo, MailListModuleAdapter mailListModuleAdapter,
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      DraftItemConverter draftItemConverter, OutboxItemConverter outboxItemConverter,
      InboxAdsRepository inboxAdsRepository,
      TrustedImageVisibilityDefiner trustedImageVisibilityDefiner,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper,
      ContactBadgeHelper contactBadgeHelper, SearchModuleAdapter searchModuleAdapter) {
    return new CollectMailListUseCase(mailListRepo, draftRepo, outboxRepo, mailListModuleAdapter, featureManagerModuleAdapter, draftItemConverter, outboxItemConverter, inboxAdsRepository, trustedImageVisibilityDefiner, programmaticInboxAdLoaderWrapper, contactBadgeHelper, searchModuleAdapter);
  }
}
