/*
 * Root Dagger component of the in-app purchase library, holding one instance per component of each
 * @IAPScope binding from InAppPurchaseModule. The builder takes the external pieces (context, HTTP
 * client, dispatchers, configurations, trackers) as bound instances. build() then yields a
 * component that exposes the API and configuration downloader and fills fields in objects it does
 * not construct.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import dagger.BindsInstance
import dagger.Component
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * The main component for the in app purchase library.
 *
 * Call [InAppPurchaseComponent.Builder.build] to create the component
 */
@IAPScope
@Component(modules = [InAppPurchaseModule::class])
interface InAppPurchaseComponent : IAPModuleComponent {

    fun inject(inAppPurchaseApi: InAppPurchaseApi)

    /**
     * Same member injection for the configuration download worker, whose instance comes from
     * outside this graph.
     */
    fun inject(downloadIAPConfigWorker: DownloadIAPConfigWorker)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun bindCocosConfiguration(cocosConfiguration: CocosConfigurations): Builder

        @BindsInstance
        fun bindContext(context: Context): Builder

        @BindsInstance
        fun mediaCode(mediaCode: String): Builder

        @BindsInstance
        fun bindOkHttpInstance(okhttpClient: OkHttpClient): Builder

        // The two CoroutineContext bindings are told apart only by their @Dispatcher qualifiers;
        // without them Dagger would reject a duplicate binding.
        @BindsInstance
        fun bindIoDispatcher(@Dispatcher(UipDispatchers.IO) ioDispatcher: CoroutineContext): Builder

        @BindsInstance
        fun bindMainDispatcher(
            @Dispatcher(UipDispatchers.Main) mainDispatcher:  CoroutineContext
        ): Builder

        @BindsInstance
        fun bindIoScope(ioScope: CoroutineScope): Builder

        @BindsInstance
        fun bindFreeProducts(freeProducts: Map<String, PlayStoreDetail>): Builder

        // This unqualified Boolean is the flag InAppPurchaseModule passes to each Cocos executor
        // as enableLocalDocument.
        @BindsInstance
        fun bindUseDraftCocos(isUseDraftCocos: Boolean): Builder

        @BindsInstance
        fun trackIapActionListener(tracker: TrackIapActionListener): Builder

        @BindsInstance
        fun premiumTrackerAdapter(tracker: PremiumTrackerAdapter): Builder

        @BindsInstance
        fun bindCrashManager(crashManager: CrashManager): Builder

        @BindsInstance
        fun remoteConfigsRepository(remoteConfigsRepository: RemoteConfigsRepository): Builder

        @BindsInstance
        fun entryPointManagerConfig(config: EntryPointManager.Config): Builder

        // The generated builder throws at build time if any of the non-null instances above was
        // not supplied, so every bind method must be called first.
        fun build(): InAppPurchaseComponent
    }
}
