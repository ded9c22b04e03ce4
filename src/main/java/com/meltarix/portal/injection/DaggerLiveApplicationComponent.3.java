package com.meltarix.portal.injection;

import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.compose.repository.UndoSendDataStorage;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.UclFeatureConfigBlock;
import com.meltarix.portal.manager.UndoSendConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.URLUtilWrapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Private and static, so it can be created only inside the enclosing class and holds no
     * reference to an outer instance. Callers see it only through LiveApplicationComponent.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * The Provider fields are not final, so they are assigned after the constructor's field
         * initializers run. Until then each one holds null, and reading it early fails with a
         * NullPointerException.
         */
        private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

        private Provider<WorkManagerConfigurationProvider> workManagerConfigurationProvider;

        /**
         * Final, so it must be set exactly once while the object is built and cannot be swapped
         * afterwards. It is kept as a component rather than a module, so the dependencies it
         * supplies come from another component's graph.
         */
        private final DispatcherComponent dispatcherComponent;

        /**
         * Module fields are final, unlike the Provider fields. Each module instance is fixed for
         * the lifetime of the component.
         */
        private final ApplicationModule applicationModule;

        private final AppWidgetModule appWidgetModule;

        private Provider<WidgetNotifier> widgetNotifierProvider;

        private final AlertCenterDaggerModule alertCenterDaggerModule;

        private final Tracking2DaggerModule tracking2DaggerModule;

        /**
         * Always refers to this same instance, since it is set when the object is built. Holding
         * it as a field lets the component hand itself on as an explicit reference rather than
         * through "this".
         */
        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

        private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

        private Provider<TrackingModulePlugin> trackingModulePluginProvider;

        private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

        private Provider<VirtualFolderProvider> virtualFolderProvider;

        private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

        private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

        private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

        private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

        private Provider<TrafficControlProvider> trafficControlProvider;

        private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

        private Provider<UclFeatureConfigBlock> uclFeatureConfigBlockProvider;

        private Provider<UndoSendConfigBlock> undoSendConfigBlockProvider;

        private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

        private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

        private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

        private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

        private Provider<UndoSendDataStorage> undoSendDataStorageProvider;

        private Provider<VersionCodeProvider> versionCodeProvider;

        private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

        private final OutboxSyncDaggerModule outboxSyncDaggerModule;

        private final PgpDaggerModule pgpDaggerModule;

        private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

        private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

        private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

        private final ComposeDaggerModule composeDaggerModule;

        private final LoginDaggerModule loginDaggerModule;

        private final EsimDaggerModule esimDaggerModule;

        private final AuthenticationDaggerModule authenticationDaggerModule;
    }
}
