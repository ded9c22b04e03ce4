/*
 * Dagger factory that supplies the NewsletterWebHandshakeStatus from ApplicationModule with no
 * dependencies of its own. get() forwards to the static provide method, which throws a
 * NullPointerException if the module returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNewsletterWebHandshakeStatusFactory implements Factory<NewsletterWebHandshakeStatus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNewsletterWebHandshakeStatusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NewsletterWebHandshakeStatus get() {
    // The module is called on every get(), so any sharing of one status object is up to the module
    // or the component's scoping.
    return provideNewsletterWebHandshakeStatus(module);
  }

  public static ApplicationModule_ProvideNewsletterWebHandshakeStatusFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideNewsletterWebHandshakeStatusFactory(module);
  }

  public static NewsletterWebHandshakeStatus provideNewsletterWebHandshakeStatus(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsletterWebHandshakeStatus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
