/*
 * Dagger factory that produces CocosRequestExecutors by calling
 * InAppPurchaseModule.Companion.provideCocosRequestExecutors. Each get reads the configuration,
 * HTTP client and draft flag from their providers and passes them to the static method, which
 * rejects a null result. The class caches nothing itself; the component wraps it in DoubleCheck so
 * the result is kept once per component, as the IAPScope metadata marks.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory implements Factory<CocosRequestExecutors> {
  // The three providers are stored unread and are only queried when get runs.
  private final Provider<CocosConfigurations> cocosConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Boolean> isUseDraftCocosProvider;

  public InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    this.cocosConfigurationProvider = cocosConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.isUseDraftCocosProvider = isUseDraftCocosProvider;
  }

  @Override
  public CocosRequestExecutors get() {
    // The draft flag is unboxed to boolean here, so a provider that yields null throws
    // NullPointerException before the module is reached.
    return provideCocosRequestExecutors(cocosConfigurationProvider.get(), okHttpClientProvider.get(), isUseDraftCocosProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory create(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    return new InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory(cocosConfigurationProvider, okHttpClientProvider, isUseDraftCocosProvider);
  }

  // Lets callers pass plain values without providers. checkNotNullFromProvides throws
  // NullPointerException if the module returns null.
  public static CocosRequestExecutors provideCocosRequestExecutors(
      CocosConfigurations cocosConfiguration, OkHttpClient okHttpClient, boolean isUseDraftCocos) {
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideCocosRequestExecutors(cocosConfiguration, okHttpClient, isUseDraftCocos));
  }
}
