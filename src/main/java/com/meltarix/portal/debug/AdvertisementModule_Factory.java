/*
 * Produces AdvertisementModule instances from five providers. The constructor or create records
 * them, and get resolves every one of them eagerly, in parameter order, before passing the values
 * through newInstance to the module constructor. No dependency is wrapped in a Lazy, so building
 * the module immediately fetches its config block, ads repository, adapter and dispatcher.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.repository.InboxAdsRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdvertisementModule_Factory implements Factory<AdvertisementModule> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<Smadi2ModuleAdapter> smadi2ModuleAdapterProvider;

  // Whichever unqualified CoroutineDispatcher the graph binds is passed straight to the module;
  // the factory does not choose one.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AdvertisementModule_Factory(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<Smadi2ModuleAdapter> smadi2ModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.smadi2ModuleAdapterProvider = smadi2ModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AdvertisementModule get() {
    // This factory does no caching, so each call fetches fresh values from every provider and
    // returns a new module. Any sharing depends on how the providers themselves are scoped.
    return newInstance(contextProvider.get(), advertisementConfigBlockProvider.get(), inboxAdsRepositoryProvider.get(), smadi2ModuleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AdvertisementModule_Factory create(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<Smadi2ModuleAdapter> smadi2ModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AdvertisementModule_Factory(contextProvider, advertisementConfigBlockProvider, inboxAdsRepositoryProvider, smadi2ModuleAdapterProvider, backgroundDispatcherProvider);
  }

  // Direct construction path that needs no providers, for callers that already hold the five
  // values.
  public static AdvertisementModule newInstance(Context context,
      AdvertisementConfigBlock advertisementConfigBlock,
      InboxAdsRepository inboxAdsRepository,
      Smadi2ModuleAdapter smadi2ModuleAdapter,
      CoroutineDispatcher backgroundDispatcher) {
    return new AdvertisementModule(context, advertisementConfigBlock, inboxAdsRepository, smadi2ModuleAdapter, backgroundDispatcher);
  }
}
