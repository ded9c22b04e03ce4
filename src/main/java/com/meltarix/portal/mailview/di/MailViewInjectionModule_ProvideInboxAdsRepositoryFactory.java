/*
 * Supplies InboxAdsRepository by calling MailViewInjectionModule.provideInboxAdsRepository on
 * every get(), with no caching in this factory. The static helper lets generated code obtain the
 * value straight from a module instance.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.repository.InboxAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailViewInjectionModule_ProvideInboxAdsRepositoryFactory implements Factory<InboxAdsRepository> {
  private final MailViewInjectionModule module;

  private MailViewInjectionModule_ProvideInboxAdsRepositoryFactory(MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public InboxAdsRepository get() {
    return provideInboxAdsRepository(module);
  }

  public static MailViewInjectionModule_ProvideInboxAdsRepositoryFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideInboxAdsRepositoryFactory(module);
  }

  public static InboxAdsRepository provideInboxAdsRepository(MailViewInjectionModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdsRepository());
  }
}
