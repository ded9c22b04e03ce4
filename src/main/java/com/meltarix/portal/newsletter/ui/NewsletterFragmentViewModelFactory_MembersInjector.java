/*
 * Assigns the five dependencies of NewsletterFragmentViewModelFactory in one of two ways: through
 * an injector instance that holds one provider per field, or through static setters that take
 * ready values. injectMembers pulls one value from each provider and passes it to the matching
 * setter, so whether injected targets share objects depends entirely on the providers given to
 * create. The setters write the fields directly, so those fields cannot be private in
 * NewsletterFragmentViewModelFactory.
 */
package com.meltarix.portal.newsletter.ui;

import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus;
import com.meltarix.portal.webview.WebAppHeaderProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsletterFragmentViewModelFactory_MembersInjector implements MembersInjector<NewsletterFragmentViewModelFactory> {
  /**
   * Providers are stored as passed, and none is called until injectMembers runs.
   */
  private final Provider<NewsletterWebViewPreferences> newsletterWebviewPreferencesProvider;

  private final Provider<NewsletterWebViewModuleAdapter> newsletterWebViewModuleAdapterProvider;

  private final Provider<WebAppHeaderProvider> webAppHeaderProvider;

  private final Provider<NewsletterTracker> newsletterTrackerProvider;

  private final Provider<NewsletterWebHandshakeStatus> newsletterWebHandshakeStatusProvider;

  public NewsletterFragmentViewModelFactory_MembersInjector(
      Provider<NewsletterWebViewPreferences> newsletterWebviewPreferencesProvider,
      Provider<NewsletterWebViewModuleAdapter> newsletterWebViewModuleAdapterProvider,
      Provider<WebAppHeaderProvider> webAppHeaderProvider,
      Provider<NewsletterTracker> newsletterTrackerProvider,
      Provider<NewsletterWebHandshakeStatus> newsletterWebHandshakeStatusProvider) {
    this.newsletterWebviewPreferencesProvider = newsletterWebviewPreferencesProvider;
    this.newsletterWebViewModuleAdapterProvider = newsletterWebViewModuleAdapterProvider;
    this.webAppHeaderProvider = webAppHeaderProvider;
    this.newsletterTrackerProvider = newsletterTrackerProvider;
    this.newsletterWebHandshakeStatusProvider = newsletterWebHandshakeStatusProvider;
  }

  /**
   * Builds a new injector on each call. A null provider is not rejected here and only fails once
   * injectMembers calls get() on it.
   */
  public static MembersInjector<NewsletterFragmentViewModelFactory> create(
      Provider<NewsletterWebViewPreferences> newsletterWebviewPreferencesProvider,
      Provider<NewsletterWebViewModuleAdapter> newsletterWebViewModuleAdapterProvider,
      Provider<WebAppHeaderProvider> webAppHeaderProvider,
      Provider<NewsletterTracker> newsletterTrackerProvider,
      Provider<NewsletterWebHandshakeStatus> newsletterWebHandshakeStatusProvider) {
    return new NewsletterFragmentViewModelFactory_MembersInjector(newsletterWebviewPreferencesProvider, newsletterWebViewModuleAdapterProvider, webAppHeaderProvider, newsletterTrackerProvider, newsletterWebHandshakeStatusProvider);
  }

  /**
   * Calls get() once per provider per target, in field order. If a provider throws, the fields
   * already set keep their new values and the later ones keep their old values. A caching provider
   * makes every target share one object, while a plain one such as
   * NewsletterWebHandshakeStatus_Factory gives each target its own.
   */
  @Override
  public void injectMembers(NewsletterFragmentViewModelFactory instance) {
    injectNewsletterWebviewPreferences(instance, newsletterWebviewPreferencesProvider.get());
    injectNewsletterWebViewModuleAdapter(instance, newsletterWebViewModuleAdapterProvider.get());
    injectWebAppHeaderProvider(instance, webAppHeaderProvider.get());
    injectNewsletterTracker(instance, newsletterTrackerProvider.get());
    injectNewsletterWebHandshakeStatus(instance, newsletterWebHandshakeStatusProvider.get());
  }

  /**
   * Static, so a component can set the field with a value it built itself without going through a
   * provider; the value is stored as given, null included.
   */
  public static void injectNewsletterWebviewPreferences(
      NewsletterFragmentViewModelFactory instance,
      NewsletterWebViewPreferences newsletterWebviewPreferences) {
    instance.newsletterWebviewPreferences = newsletterWebviewPreferences;
  }

  public static void injectNewsletterWebViewModuleAdapter(
      NewsletterFragmentViewModelFactory instance,
      NewsletterWebViewModuleAdapter newsletterWebViewModuleAdapter) {
    instance.newsletterWebViewModuleAdapter = newsletterWebViewModuleAdapter;
  }

  public static void injectWebAppHeaderProvider(NewsletterFragmentViewModelFactory instance,
      WebAppHeaderProvider webAppHeaderProvider) {
    instance.webAppHeaderProvider = webAppHeaderProvider;
  }

  public static void injectNewsletterTracker(NewsletterFragmentViewModelFactory instance,
      NewsletterTracker newsletterTracker) {
    instance.newsletterTracker = newsletterTracker;
  }

  /**
   * The component passes a freshly constructed status here, so each factory starts with its own
   * handshake status object.
   */
  public static void injectNewsletterWebHandshakeStatus(
      NewsletterFragmentViewModelFactory instance,
      NewsletterWebHandshakeStatus newsletterWebHandshakeStatus) {
    instance.newsletterWebHandshakeStatus = newsletterWebHandshakeStatus;
  }
}
