/*
 * Builds an injection component from one required module and uses it to fill the fields of
 * NewsletterFragmentViewModelFactory and ErrorViewManager. The builder hands the module to
 * initialize, which wraps four module factories in caching providers. The inject methods then read
 * those providers and construct the remaining objects on the spot. Context, module adapter,
 * tracker and Lottie colors are shared by every target injected through one component instance,
 * while the preferences, header provider, tracker wrapper and handshake status are new for each
 * injection.
 */
package com.meltarix.portal.newsletter.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.newsletter.ui.NewsletterFragmentViewModelFactory;
import com.meltarix.portal.newsletter.ui.NewsletterFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.newsletter.ui.NewsletterWebViewPreferences;
import com.meltarix.portal.newsletter.util.ErrorViewManager;
import com.meltarix.portal.newsletter.util.ErrorViewManager_MembersInjector;
import com.meltarix.portal.newsletter.util.LottieColorsProvider;
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus;
import com.meltarix.portal.webview.WebAppHeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerNewsletterWebViewInjectionComponent implements NewsletterWebViewInjectionComponent {
  /**
   * Filled by initialize and cached, so every injected view-model factory receives the same
   * adapter object.
   */
  private Provider<NewsletterWebViewModuleAdapter> provideModuleAdapterProvider;

  /**
   * Cached app context, read by both the preferences helper and the header provider helper.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<LottieColorsProvider> provideLottieColorsProvider;

  private DaggerNewsletterWebViewInjectionComponent(NewsletterWebViewInjectionModule newsletterWebViewInjectionModuleParam) {

    initialize(newsletterWebViewInjectionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new preferences object on each call, backed by the shared cached context.
   */
  private NewsletterWebViewPreferences getNewsletterWebViewPreferences() {
    return new NewsletterWebViewPreferences(provideAppContextProvider.get());
  }

  private WebAppHeaderProvider getWebAppHeaderProvider() {
    return new WebAppHeaderProvider(provideAppContextProvider.get());
  }

  /**
   * Wraps the one cached Tracker in a fresh NewsletterTracker on each call.
   */
  private NewsletterTracker getNewsletterTracker() {
    return new NewsletterTracker(provideTrackerProvider.get());
  }

  /**
   * SingleCheck caches the first value each wrapped factory returns, and the module's provide
   * methods run on the first get(), not here. The four lines read only the module, so their order
   * does not matter.
   */
  private void initialize(final NewsletterWebViewInjectionModule newsletterWebViewInjectionModuleParam) {
    this.provideAppContextProvider = SingleCheck.provider(NewsletterWebViewInjectionModule_ProvideAppContextFactory.create(newsletterWebViewInjectionModuleParam));
    this.provideModuleAdapterProvider = SingleCheck.provider(NewsletterWebViewInjectionModule_ProvideModuleAdapterFactory.create(newsletterWebViewInjectionModuleParam));
    this.provideTrackerProvider = SingleCheck.provider(NewsletterWebViewInjectionModule_ProvideTrackerFactory.create(newsletterWebViewInjectionModuleParam));
    this.provideLottieColorsProvider = SingleCheck.provider(NewsletterWebViewInjectionModule_ProvideLottieColorsFactory.create(newsletterWebViewInjectionModuleParam));
  }

  @Override
  public void inject(NewsletterFragmentViewModelFactory target) {
    injectNewsletterFragmentViewModelFactory(target);
  }

  @Override
  public void inject(ErrorViewManager target) {
    injectErrorViewManager(target);
  }

  /**
   * Sets five fields in a fixed order. For example, two injected factories receive the same
   * adapter, but each gets its own preferences, header provider, tracker wrapper and handshake
   * status; the handshake status is built with new rather than taken from a provider.
   */
  private NewsletterFragmentViewModelFactory injectNewsletterFragmentViewModelFactory(
      NewsletterFragmentViewModelFactory instance) {
    NewsletterFragmentViewModelFactory_MembersInjector.injectNewsletterWebviewPreferences(instance, getNewsletterWebViewPreferences());
    NewsletterFragmentViewModelFactory_MembersInjector.injectNewsletterWebViewModuleAdapter(instance, provideModuleAdapterProvider.get());
    NewsletterFragmentViewModelFactory_MembersInjector.injectWebAppHeaderProvider(instance, getWebAppHeaderProvider());
    NewsletterFragmentViewModelFactory_MembersInjector.injectNewsletterTracker(instance, getNewsletterTracker());
    NewsletterFragmentViewModelFactory_MembersInjector.injectNewsletterWebHandshakeStatus(instance, new NewsletterWebHandshakeStatus());
    return instance;
  }

  private ErrorViewManager injectErrorViewManager(ErrorViewManager instance) {
    // Every ErrorViewManager injected by this component shares one cached Lottie colors provider.
    ErrorViewManager_MembersInjector.injectLottieColorsProvider(instance, provideLottieColorsProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewsletterWebViewInjectionModule newsletterWebViewInjectionModule;

    private Builder() {
    }

    public Builder newsletterWebViewInjectionModule(
        NewsletterWebViewInjectionModule newsletterWebViewInjectionModule) {
      // Rejects null at once, so a missing module is caught here rather than in build().
      this.newsletterWebViewInjectionModule = Preconditions.checkNotNull(newsletterWebViewInjectionModule);
      return this;
    }

    public NewsletterWebViewInjectionComponent build() {
      // Fails when the module setter was never called, because there is no default module.
      Preconditions.checkBuilderRequirement(newsletterWebViewInjectionModule, NewsletterWebViewInjectionModule.class);
      return new DaggerNewsletterWebViewInjectionComponent(newsletterWebViewInjectionModule);
    }
  }
}
