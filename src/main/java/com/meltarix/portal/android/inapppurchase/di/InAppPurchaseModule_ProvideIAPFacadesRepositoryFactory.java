/*
 * Dagger factory that picks the facade repository by brand. It detects the brand from the app's
 * package name and returns either a UnitedIapFacadeRepository wired with the facade service and
 * new helpers, or a NoOpIapFacadeRepository for the excluded brands. The helpers are created on
 * every call, even when the no-op branch never uses them.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider;
import com.meltarix.portal.android.inapppurchase.facadeservice.NoOpIapFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.UnitedIapFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper;
import com.meltarix.portal.android.lib.brand.BrandHelper;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory implements Factory {
  public final Provider<IAPFacadeService> iapFacadeServiceProvider;

  public final Provider<Context> contextProvider;

  public InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(
      Provider iapFacadeServiceProvider, InstanceFactory contextProvider) {
    this.iapFacadeServiceProvider = iapFacadeServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    IAPFacadeService iapFacadeService = iapFacadeServiceProvider.get();
    Context context = contextProvider.get();
    FacadeLanguageHelper facadeLanguageHelper = new FacadeLanguageHelper();
    TemplateParser templateParser = new TemplateParser();
    // A new EntryPointVersionProvider is constructed directly here rather than obtained through
    // EntryPointVersionProvider_Factory.
    EntryPointVersionProvider entryPointVersionProvider = new EntryPointVersionProvider();
    // BrandHelper maps the package name to an int code, which selects the branch below and is
    // wrapped in IAPFSAppBrand.
    int brand = BrandHelper.detectBrand(context.getPackageName());
    // Brands 3 and 4 get no facade repository
    if (brand != 3 && brand != 4) {
      return new UnitedIapFacadeRepository(iapFacadeService, new IAPFSAppBrand(brand), facadeLanguageHelper, templateParser, entryPointVersionProvider);
    }
    // Reached for brand 3 or 4, for example a package detected as brand 4, in which case the
    // iapFacadeService fetched above is left unused.
    return new NoOpIapFacadeRepository();
  }
}
