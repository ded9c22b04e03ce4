/*
 * Builds the IAPFacadeRepository from five inputs: the facade service, a Context, the language
 * helper, the template parser and an entry-point version provider. get() resolves each provider
 * and passes the values to the static provideIAPFacadesRepository. That method delegates to
 * InAppPurchaseModule.Companion and rejects a null result, so the repository's construction rules
 * live entirely in the module.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This class caches nothing itself, so every get() produces a fresh repository; the IAPScope
 * recorded here is applied outside this class.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory implements Factory<IAPFacadeRepository> {
  private final Provider<IAPFacadeService> iapFacadeServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FacadeLanguageHelper> facadeLanguageHelperProvider;

  private final Provider<TemplateParser> templateParserProvider;

  /**
   * The field holds a provider of an EntryPointVersionProvider object, not a version value, so the
   * version is read later by the repository rather than fixed here.
   */
  private final Provider<EntryPointVersionProvider> versionProvider;

  public InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider,
      Provider<FacadeLanguageHelper> facadeLanguageHelperProvider,
      Provider<TemplateParser> templateParserProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    this.iapFacadeServiceProvider = iapFacadeServiceProvider;
    this.contextProvider = contextProvider;
    this.facadeLanguageHelperProvider = facadeLanguageHelperProvider;
    this.templateParserProvider = templateParserProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public IAPFacadeRepository get() {
    // The providers are resolved left to right in parameter order; if any of them throws, the
    // later ones are not called and no repository is built.
    return provideIAPFacadesRepository(iapFacadeServiceProvider.get(), contextProvider.get(), facadeLanguageHelperProvider.get(), templateParserProvider.get(), versionProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory create(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider,
      Provider<FacadeLanguageHelper> facadeLanguageHelperProvider,
      Provider<TemplateParser> templateParserProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    return new InAppPurchaseModule_Companion_ProvideIAPFacadesRepositoryFactory(iapFacadeServiceProvider, contextProvider, facadeLanguageHelperProvider, templateParserProvider, versionProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this method directly and skip the
   * Provider wrappers.
   */
  public static IAPFacadeRepository provideIAPFacadesRepository(
      IAPFacadeService iapFacadeService, Context context,
      FacadeLanguageHelper facadeLanguageHelper, TemplateParser templateParser,
      EntryPointVersionProvider versionProvider) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideIAPFacadesRepository(iapFacadeService, context, facadeLanguageHelper, templateParser, versionProvider));
  }
}
