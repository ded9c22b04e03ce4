/*
 * Builds MailViewWebHelper objects for Dagger from four providers: a module adapter, an eSIM
 * repository, a URL sanitizer and a background coroutine dispatcher. get takes one value from each
 * provider and hands all four to newInstance, which calls the helper's constructor.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.esim.ESimRepository;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailViewWebHelper_Factory implements Factory<MailViewWebHelper> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<ESimRepository> esimRepositoryProvider;

  private final Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Only stores the providers, so no dependency is resolved until get is called.
  public MailViewWebHelper_Factory(Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<ESimRepository> esimRepositoryProvider,
      Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.esimRepositoryProvider = esimRepositoryProvider;
    this.webViewHitResultUrlSanitizerProvider = webViewHitResultUrlSanitizerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  // Nothing here caches the result, so every call resolves all four providers again and returns a
  // new helper. If any provider throws, no helper is built.
  @Override
  public MailViewWebHelper get() {
    return newInstance(moduleAdapterProvider.get(), esimRepositoryProvider.get(), webViewHitResultUrlSanitizerProvider.get(), backgroundDispatcherProvider.get());
  }

  // Returns a new factory on each call and keeps nothing beyond the given providers.
  public static MailViewWebHelper_Factory create(
      Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<ESimRepository> esimRepositoryProvider,
      Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MailViewWebHelper_Factory(moduleAdapterProvider, esimRepositoryProvider, webViewHitResultUrlSanitizerProvider, backgroundDispatcherProvider);
  }

  // Its parameter order matches the helper's constructor. It can be called directly with values
  // already in hand, skipping the providers entirely.
  public static MailViewWebHelper newInstance(MailViewModuleAdapter moduleAdapter,
      ESimRepository esimRepository, WebViewHitResultUrlSanitizer webViewHitResultUrlSanitizer,
      CoroutineDispatcher backgroundDispatcher) {
    return new MailViewWebHelper(moduleAdapter, esimRepository, webViewHitResultUrlSanitizer, backgroundDispatcher);
  }
}
