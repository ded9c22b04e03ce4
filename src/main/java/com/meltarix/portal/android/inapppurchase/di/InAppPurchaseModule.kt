/*
 * Wires the library's internals: interface-to-implementation bindings for analytics, billing and
 * configuration download, plus providers for Cocos request executors, the Room products database,
 * the Retrofit facade service and the brand-dependent facade repository. Providers marked
 * @IAPScope run once per InAppPurchaseComponent, and their result is reused. The unscoped legal
 * text parser provider hands out the same object anyway. Most providers draw on instances bound
 * through the component builder, such as the context, OkHttpClient and draft flag.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.billing.BillingApiImpl
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors
import com.meltarix.portal.android.inapppurchase.cocos.IapCocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.NoOpIapFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.UnitedIapFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchasenew.domain.legal.LegalTextParser
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileService
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

/**
 * The root module for the billing api. Contains billing specific dependencies with [IAPScope].
 *
 */
@Module
interface InAppPurchaseModule {

    @Binds
    fun bindPremiumAnalytics(implementation: PremiumAnalyticsImpl): PremiumAnalytics

    @Binds
    fun bindBillingApi(billingApiImpl: BillingApiImpl): BillingApi

    @Binds
    fun bindIapConfigurationDownloader(
        iapConfigurationDownloaderImpl: IapConfigurationDownloaderImpl
    ): IapConfigurationDownloader

    companion object {
        /**
         * Scoped so every consumer shares the same executor set for the component's lifetime.
         */
        @IAPScope
        @Provides
        @JvmStatic
        fun provideCocosRequestExecutors(
            cocosConfiguration: CocosConfigurations,
            okHttpClient: OkHttpClient,
            isUseDraftCocos: Boolean
        ): CocosRequestExecutors {
            // Creates one executor per entry of cocosConfigMap, keeping the entry key as
            // moduleType: a map with two request types yields two executors, and an empty map
            // yields none. All of them share the HTTP client and parse responses as
            // IapCocosConfigDocument.
            return CocosRequestExecutors(
                cocosConfiguration.cocosConfigMap.map { (requestType, configuration) ->
                    IapCocosRequestExecutor<IapCocosConfigDocument>(
                        moduleType = requestType,
                        cocosConfiguration = configuration,
                        cocosType =
                            TypeConstructor.constructType(
                                IapCocosConfigDocument::class.java
                            ),
                        enableLocalDocument = isUseDraftCocos,
                        defaultAppConfigurationType = AppConfigurationType(),
                        httpClient = okHttpClient
                    )
                }
            )
        }

        /**
         * LegalTextParser is an object, so this returns that single instance and needs no scope.
         */
        @Provides
        @JvmStatic
        fun provideLegalTextParser(): LegalTextParser = LegalTextParser

        @IAPScope
        @Provides
        @JvmStatic
        fun provideIAPDatabase(context: Context): ProductsDatabase {
            // Opens the database file named iap_products. With fallbackToDestructiveMigration, a
            // schema version change that lacks a migration wipes and recreates the tables, so
            // cached product rows are lost instead of the app crashing.
            return Room
                .databaseBuilder(
                    context,
                    ProductsDatabase::class.java,
                    "iap_products"
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Builds the facade Retrofit service against the IAP_FACADE base URL with the shared
         * OkHttpClient, once per component.
         */
        @IAPScope
        @Provides
        @JvmStatic
        fun provideIAPFacadeService(
            okHttpClient: OkHttpClient,
            applicationContext: Context
        ): IAPFacadeService = RetrofitServiceBuilder(
            applicationContext,
            MobileService.IAP_FACADE.url.toString()
        )
            .setOkHttpClient(okHttpClient)
            .build(IAPFacadeService::class.java)

        /**
         * Picks the repository from the brand detected from the package name. The brand id is
         * captured in the when subject so the else branch can wrap it; for example, brand 1 gives
         * UnitedIapFacadeRepository with IAPFSAppBrand(1).
         */
        @Provides
        @IAPScope
        @JvmStatic
        fun provideIAPFacadesRepository(
            iapFacadeService: IAPFacadeService,
            context: Context,
            facadeLanguageHelper: FacadeLanguageHelper,
            templateParser: TemplateParser,
            versionProvider: EntryPointVersionProvider
        ): IAPFacadeRepository = when (val brandId = BrandHelper.detectBrand(context.packageName)) {
            // Brands 3 and 4 get no facade repository
            3, 4 -> NoOpIapFacadeRepository()
            else -> UnitedIapFacadeRepository(
                iapFacadeService = iapFacadeService,
                appBrand = IAPFSAppBrand(brandId),
                helper = facadeLanguageHelper,
                templateParser = templateParser,
                entryPointVersionProvider = versionProvider
            )
        }
    }
}
