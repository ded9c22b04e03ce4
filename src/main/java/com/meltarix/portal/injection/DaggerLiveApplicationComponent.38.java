package com.meltarix.portal.injection;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import com.google.common.collect.ImmutableSet;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideLogFilesManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMobsiManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.network.MobileContextCacheCleaner;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.util.logging.file.LogFilesManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

/**
 * Entry point that assembles the application-wide Dagger component and its per-account cleanup
 * subcomponent.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Application-wide component. The dispatcher providers below read coroutine contexts from an
     * external DispatcherComponent, not from a module of this component.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private final DispatcherComponent dispatcherComponent;

        /**
         * Supplies the main-thread coroutine context from the DispatcherComponent.
         */
        private static final class MainDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            @Override
            public CoroutineContext get() {
                // checkNotNullFromComponent throws NullPointerException if the dispatcher
                // component returns null. get() asks the component again on every call and does
                // not cache the result.
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
            }
        }

        /**
         * Supplies the IO coroutine context from the DispatcherComponent.
         */
        private static final class IoDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                // Same null check as the main dispatcher. Each get() delegates to ioDispatcher()
                // anew.
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
            }
        }

        /**
         * Supplies the default coroutine context from the DispatcherComponent.
         */
        private static final class DefaultDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            DefaultDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                // Same null check. Each get() delegates to defaultDispatcher() anew.
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
            }
        }
    }

    /**
     * Collects the modules and the dispatcher component before build(). Setters may be called in
     * any order, and calling one twice keeps the last value.
     */
    private static final class Builder implements LiveApplicationComponent.Builder {
        private AlertCenterDaggerModule alertCenterDaggerModule;

        private AppWidgetModule appWidgetModule;

        private ApplicationModule applicationModule;

        private DataStorageModule dataStorageModule;

        private DeveloperModule developerModule;

        private DispatcherComponent dispatcherComponent;

        private DraftSyncDaggerModule draftSyncDaggerModule;

        private EsimDaggerModule esimDaggerModule;

        private LoginDaggerModule loginDaggerModule;

        private NetworkModule networkModule;

        private TrackAndTraceModule trackAndTraceModule;

        private TrackerModule trackerModule;

        private Tracking2DaggerModule tracking2DaggerModule;

        /**
         * Setters reject null immediately with NullPointerException. A module can therefore be
         * left at its default only by not calling its setter, never by passing null.
         */
        @Override
        public Builder applicationModule(ApplicationModule module) {
            this.applicationModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder networkModule(NetworkModule module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appWidgetModule(AppWidgetModule module) {
            this.appWidgetModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder trackerModule(TrackerModule module) {
            this.trackerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder developerModule(DeveloperModule module) {
            this.developerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder draftSyncDaggerModule(DraftSyncDaggerModule module) {
            this.draftSyncDaggerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder trackAndTraceModule(TrackAndTraceModule module) {
            this.trackAndTraceModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder loginDaggerModule(LoginDaggerModule module) {
            this.loginDaggerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder esimDaggerModule(EsimDaggerModule module) {
            this.esimDaggerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder tracking2DaggerModule(Tracking2DaggerModule module) {
            this.tracking2DaggerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder alertCenterDaggerModule(AlertCenterDaggerModule module) {
            this.alertCenterDaggerModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The dispatcher component has no default and must be set before build().
         */
        @Override
        public Builder dispatcherComponent(DispatcherComponent component) {
            this.dispatcherComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder dataStorageModule(DataStorageModule module) {
            this.dataStorageModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public LiveApplicationComponent build() {
            // Only ApplicationModule and DispatcherComponent have no fallback.
            // checkBuilderRequirement throws IllegalStateException when either was never passed to
            // its setter, so a caller must always supply both before build().
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // Each optional module falls back to a new default instance. A module passed in
            // through its setter therefore replaces only that default and leaves the others
            // untouched.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (appWidgetModule == null) {
                appWidgetModule = new AppWidgetModule();
            }
            if (trackerModule == null) {
                trackerModule = new TrackerModule();
            }
            if (developerModule == null) {
                developerModule = new DeveloperModule();
            }
            if (draftSyncDaggerModule == null) {
                draftSyncDaggerModule = new DraftSyncDaggerModule();
            }
            if (trackAndTraceModule == null) {
                trackAndTraceModule = new TrackAndTraceModule();
            }
            if (loginDaggerModule == null) {
                loginDaggerModule = new LoginDaggerModule();
            }
            if (esimDaggerModule == null) {
                esimDaggerModule = new EsimDaggerModule();
            }
            if (tracking2DaggerModule == null) {
                tracking2DaggerModule = new Tracking2DaggerModule();
            }
            if (alertCenterDaggerModule == null) {
                alertCenterDaggerModule = new AlertCenterDaggerModule();
            }
            Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
            if (dataStorageModule == null) {
                dataStorageModule = new DataStorageModule();
            }
            // The argument order must match the LiveApplicationComponentImpl constructor position
            // by position, since several neighbouring parameters are module types passed side by
            // side. Modules without a builder setter, such as CocosModule or ComposeDaggerModule,
            // are always created fresh here and cannot be replaced from outside.
            return new LiveApplicationComponentImpl(applicationModule, networkModule, appWidgetModule, trackerModule, developerModule, new CocosModule(), new OnboardingWizardCocosModule(), new FAQCocosModule(), new MailSearchModule(), new ComposeDaggerModule(), new PgpDaggerModule(), draftSyncDaggerModule, new MailOperationQueueModule(), new AppMonModule(), trackAndTraceModule, loginDaggerModule, new OutboxSyncDaggerModule(), new MailSyncDaggerModule(), new MailListExtensionModule(), new SecurityVerificationDaggerModule(), tracking2DaggerModule, new Smadi2DaggerModule(), alertCenterDaggerModule, esimDaggerModule, dataStorageModule, new AuthenticationDaggerModule(), new HelpAndFeedbackModule(), new ScopeComponent.Module(), dispatcherComponent);
        }
    }

    /**
     * Per-account subcomponent. It keeps its own AccountCleanupModule and reaches into the parent
     * component for shared repositories, preferences and the application context.
     */
    private static final class AccountCleanupComponentImpl implements AccountCleanupComponent {
        /**
         * Holds a reference to this same instance.
         */
        private final AccountCleanupComponentImpl accountCleanupComponentImpl = this;

        private final LiveApplicationComponentImpl liveApplicationComponentImpl;

        private final AccountCleanupModule accountCleanupModule;

        private AccountCleanupComponentImpl(LiveApplicationComponentImpl liveApplicationComponentImpl,
                AccountCleanupModule accountCleanupModuleParam) {
            this.liveApplicationComponentImpl = liveApplicationComponentImpl;
            this.accountCleanupModule = accountCleanupModuleParam;
        }

        private AccountDataHolder provideMobsiManager() {
            // Resolves the account UUID from the same module again, so this holder and
            // accountDataCleaner() always refer to the same account.
            return AccountCleanupModule_ProvideMobsiManagerFactory.provideMobsiManager(accountCleanupModule, AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule));
        }

        private AccountDataHolder provideTracoConsentStorage() {
            return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(accountCleanupModule, liveApplicationComponentImpl.tracoUserConsentStorage());
        }

        private AccountDataHolder provideMailQuotaPreferences() {
            return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(accountCleanupModule, liveApplicationComponentImpl.mailQuotaUpsellPreferences());
        }

        private AccountDataHolder provideSecurityPushPreferences() {
            // The parent provider's value is cast to the exact type the factory expects. A
            // provider that yields another type fails here with ClassCastException, not when the
            // component is built.
            return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(accountCleanupModule, (SecurityPushPreferences) liveApplicationComponentImpl.securityPushPreferencesProvider.get());
        }

        private AccountDataHolder provideLogFilesManager() {
            return AccountCleanupModule_ProvideLogFilesManagerFactory.provideLogFilesManager(accountCleanupModule, (LogFilesManager) liveApplicationComponentImpl.provideLogFilesManagerProvider.get());
        }

        /**
         * Builds the per-account cleanup targets, six passed directly plus three through the
         * varargs array, nine in total. Guava's ImmutableSet.of throws NullPointerException if any
         * provider returns null. Elements that are equal collapse into one, and iteration follows
         * the order listed here.
         */
        private Set<AccountDataHolder> setOfAccountDataHolder() {
            return ImmutableSet.of(
                    provideMobsiManager(),
                    AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule),
                    AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule),
                    AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule),
                    AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule),
                    provideTracoConsentStorage(),
                    new AccountDataHolder[]{provideMailQuotaPreferences(), provideSecurityPushPreferences(), provideLogFilesManager()});
        }

        /**
         * Built from the parent's application Context, so no Activity context is held by the
         * notification manager.
         */
        private NotificationManagerCompat notificationManagerCompat() {
            return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(accountCleanupModule, (Context) liveApplicationComponentImpl.provideApplicationContextProvider.get());
        }

        /**
         * A new Enqueuer per call, bound to the application Context from the parent.
         */
        private AccountDataCleanerPostWorker.Enqueuer enqueuer() {
            return new AccountDataCleanerPostWorker.Enqueuer((Context) liveApplicationComponentImpl.provideApplicationContextProvider.get());
        }

        /**
         * Takes the account manager straight from the parent's ApplicationModule factory, so a new
         * instance is produced on each call.
         */
        private MobileContextCacheCleaner mobileContextCacheCleaner() {
            return new MobileContextCacheCleaner(ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(liveApplicationComponentImpl.applicationModule));
        }

        @Override
        public AccountDataCleaner accountDataCleaner() {
            // Every call builds a new AccountDataCleaner from a fresh holder set, notification
            // manager, enqueuer and cache cleaner. Only the objects read from the parent
            // component's providers can be shared between calls. The account UUID comes from the
            // AccountCleanupModule that this component was built with.
            return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, (MailApplication) liveApplicationComponentImpl.provideMailApplicationProvider.get(), (Preferences) liveApplicationComponentImpl.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), setOfAccountDataHolder(), liveApplicationComponentImpl.pushManager(), (NewsPushAccountManager) liveApplicationComponentImpl.newsPushAccountManagerProvider.get(), ApplicationModule_ProvideNewsPreferenceManagerFactory.provideNewsPreferenceManager(liveApplicationComponentImpl.applicationModule), notificationManagerCompat(), (NotificationChannelManager) liveApplicationComponentImpl.notificationChannelManagerProvider.get(), AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory.provideOAuth2Authenticator(liveApplicationComponentImpl.authenticationDaggerModule), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), enqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(liveApplicationComponentImpl.composeDaggerModule), (FolderRepository) liveApplicationComponentImpl.provideFolderRepositoryProvider.get(), (VirtualFolderRepository) liveApplicationComponentImpl.provideVirtualFolderRepositoryProvider.get(), (MailRepository) liveApplicationComponentImpl.provideMailRepositoryProvider.get(), (AttachmentRepository) liveApplicationComponentImpl.provideAttachmentRepositoryProvider.get(), (InboxAdRoomDatabase) liveApplicationComponentImpl.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(liveApplicationComponentImpl.securityVerificationDaggerModule), liveApplicationComponentImpl.getCrashManager(), mobileContextCacheCleaner());
        }
    }

    /**
     * Builder for the cleanup subcomponent. It is tied to one parent component at construction and
     * needs only the cleanup module.
     */
    private static final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {
        private AccountCleanupModule accountCleanupModule;

        private final LiveApplicationComponentImpl liveApplicationComponentImpl;

        private AccountCleanupComponentBuilder(LiveApplicationComponentImpl liveApplicationComponentImpl) {
            this.liveApplicationComponentImpl = liveApplicationComponentImpl;
        }

        @Override
        public AccountCleanupComponentBuilder accountCleanupModule(AccountCleanupModule module) {
            // Null is rejected at once, so a missing module shows up at the setter and not later
            // in build().
            this.accountCleanupModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AccountCleanupComponent build() {
            // The cleanup module is required because it carries the account being cleaned. Calling
            // build() without accountCleanupModule(...) throws IllegalStateException.
            Preconditions.checkBuilderRequirement(accountCleanupModule, AccountCleanupModule.class);
            // The new component shares the parent LiveApplicationComponentImpl, so parent-level
            // objects are reused and only the cleanup module differs per build.
            return new AccountCleanupComponentImpl(liveApplicationComponentImpl, accountCleanupModule);
        }
    }
}
