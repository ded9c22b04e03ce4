/*
 * Dagger factory that supplies a NewsletterJumpConfigDataStore by calling
 * provideNewsletterUrlValidationConfigStore on a MailViewInjectionModule. get forwards to the
 * static method of that name, which throws NullPointerException if the module returns null.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, with no cached value in the class, so every get goes back to the module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
    "deprecation"
})
public final class MailViewInjectionModule_ProvideNewsletterUrlValidationConfigStoreFactory implements Factory<NewsletterJumpConfigDataStore> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideNewsletterUrlValidationConfigStoreFactory(
      MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public NewsletterJumpConfigDataStore get() {
    return provideNewsletterUrlValidationConfigStore(module);
  }

  public static MailViewInjectionModule_ProvideNewsletterUrlValidationConfigStoreFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideNewsletterUrlValidationConfigStoreFactory(module);
  }

  // Static path that does the same work as get when a module is at hand.
  public static NewsletterJumpConfigDataStore provideNewsletterUrlValidationConfigStore(
      MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsletterUrlValidationConfigStore());
  }
}
