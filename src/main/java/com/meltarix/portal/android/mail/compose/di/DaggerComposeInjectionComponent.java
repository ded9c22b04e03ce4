/*
 * Wires the mail-compose screen's object graph with Dagger. A Builder takes the one required
 * ComposeInjectionModule and passes it to ComposeInjectionComponentImpl, whose constructor fills
 * its provider fields in two ordered passes. The two inject methods then push dependencies into a
 * MailComposeActivity or a ComposeViewModelFactory. Those dependencies come from three sources:
 * cached providers (SingleCheck or DoubleCheck), direct module calls, and private helper methods
 * that build new objects on each call. Objects from cached providers are shared by everything one
 * component instance injects; helper-built objects are not.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.android.pgp.controller.key.KeyManagerHelper;
import com.meltarix.android.pgp.db.PGPProviderClientHelper;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeModule;
import com.meltarix.portal.android.mail.compose.ComposeRepo;
import com.meltarix.portal.android.mail.compose.ComposeRepo_Factory;
import com.meltarix.portal.android.mail.compose.ComposeViewModelFactory;
import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.compose.ComposeViewModelFactory_MembersInjector;
import com.meltarix.portal.android.mail.compose.IAPWrapper;
import com.meltarix.portal.android.mail.compose.MailComposeActivity;
import com.meltarix.portal.android.mail.compose.MailComposeActivity_MembersInjector;
import com.meltarix.portal.android.mail.compose.ValidationTimeOutWrapper;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter_Factory;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler_Factory;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper_Factory;
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler_Factory;
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator;
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator_Factory;
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector_Factory;
import com.meltarix.portal.android.mail.compose.draft.ContactLoader;
import com.meltarix.portal.android.mail.compose.draft.DraftEntityConverter;
import com.meltarix.portal.android.mail.compose.draft.DraftEntityConverter_Factory;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler_Factory;
import com.meltarix.portal.android.mail.compose.draft.DraftLoader;
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter;
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailBodyLoader;
import com.meltarix.portal.android.mail.compose.draft.MailBodyLoader_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister;
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter;
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailLoader;
import com.meltarix.portal.android.mail.compose.draft.MailLoader_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailSender;
import com.meltarix.portal.android.mail.compose.draft.OutboxRepresentationConverter;
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader;
import com.meltarix.portal.android.mail.compose.draft.RestMailEntityCreator;
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper;
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter;
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper_Factory;
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter;
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter_Factory;
import com.meltarix.portal.android.mail.compose.helper.StringProvider;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.android.mail.compose.helper.UriParser_Factory;
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern;
import com.meltarix.portal.android.mail.compose.identities.IdentityDatabase;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.entity.AttachmentHelper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds only the Builder entry point and the component implementation; the private constructor
 * keeps the holder itself from being instantiated.
 */
@DaggerGenerated
public final class DaggerComposeInjectionComponent {
    private DaggerComposeInjectionComponent() {}

    /**
     * Each call returns a new Builder with no module set, so build() fails until
     * composeInjectionModule(...) has been called on it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * One instance owns one set of cached providers, so a "single" instance here is single per
     * component instance, not per process. Two components built from the same module share an
     * object only when the module itself returns that same object.
     */
    public static final class ComposeInjectionComponentImpl implements ComposeInjectionComponent {
        private final ComposeInjectionComponentImpl composeInjectionComponentImpl = this;

        /**
         * The provider fields are assigned only by initialize and initialize2 during construction
         * and only read afterwards. A provider built from a field not yet assigned would capture
         * null, which is why the assignment order below matters.
         */
        private Provider<Context> provideContextProvider;

        private Provider<IdentityDatabase> provideIdentityDatabaseProvider;

        private Provider<ComposeCommunicatorProvider> provideComposeCommunicatorProvider;

        private Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider;

        private Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

        private Provider<ComposeAndroidPermissions> composeAndroidPermissionsProvider;

        private Provider<MailDatabase> provideMailDatabaseProvider;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider;

        private Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

        private Provider<AttachmentHelper> attachmentHelperProvider;

        private Provider<LocalAttachmentHandler> localAttachmentHandlerProvider;

        private Provider<AttachmentEntityConverter> attachmentEntityConverterProvider;

        private Provider<ComposeModule.ComposeModulePlugin> provideModulePluginProvider;

        private Provider<AttachmentHandler> attachmentHandlerProvider;

        private Provider<DraftEntityConverter> draftEntityConverterProvider;

        private Provider<DraftRepo> provideDraftRepoProvider;

        private Provider<AddressParser> provideAddressParserProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<MailBodyPersister> mailBodyPersisterProvider;

        private Provider<DraftRepresentationConverter> draftRepresentationConverterProvider;

        private Provider<DraftHandler> draftHandlerProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

        private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

        private Provider<MailBodyLoader> mailBodyLoaderProvider;

        private Provider<IdentityFilter> identityFilterProvider;

        private Provider<ComposeRepo> composeRepoProvider;

        private Provider<MailLoader> mailLoaderProvider;

        private Provider<MailEntityToDraftConverter> mailEntityToDraftConverterProvider;

        /**
         * Kept so the helper methods and inject paths can call the module's static factory methods
         * directly, without going through the provider fields.
         */
        private final ComposeInjectionModule composeInjectionModule;

        /**
         * The Builder guarantees a non-null module; this constructor passes the value on as given.
         * initialize must run before initialize2, because initialize2 reads the context,
         * communicator, address parser, mail database and mail body loader providers that
         * initialize sets.
         */
        public ComposeInjectionComponentImpl(ComposeInjectionModule composeInjectionModuleParam) {
            this.composeInjectionModule = composeInjectionModuleParam;
            initialize(composeInjectionModuleParam);
            initialize2(composeInjectionModuleParam);
        }

        /**
         * Builds a fresh executor on each call and is used only by provideIdentityRepo. All
         * executors share the one communicator from the DoubleCheck provider.
         */
        private ComposeNetworkExecutor composeNetworkExecutor() {
            return new ComposeNetworkExecutor(provideComposeCommunicatorProvider.get(), ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        /**
         * Creates a new persister on each call, but its TimeRetriever comes from the cached
         * provider, so every persister reads one shared time source. restMailEntityCreator and
         * draftRepresentationConverter both call it.
         */
        private MailBodyPersister mailBodyPersister() {
            return new MailBodyPersister(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule), timeRetrieverProvider.get());
        }

        /**
         * Creates a new converter on each call; one mailSender() build reaches it twice, once
         * directly and once through restMailEntityCreator.
         */
        private OutboxRepresentationConverter outboxRepresentationConverter() {
            return new OutboxRepresentationConverter(ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule), timeRetrieverProvider.get());
        }

        /**
         * Each creator gets its own persister, WebUrlPattern and converter. Nothing inside it is
         * shared with other creators except the cached TimeRetriever those parts hold.
         */
        private RestMailEntityCreator restMailEntityCreator() {
            return new RestMailEntityCreator(mailBodyPersister(), new WebUrlPattern(), outboxRepresentationConverter());
        }

        /**
         * Each call assembles a new MailSender with its own RestMailEntityCreator. It also gets two
         * distinct OutboxRepresentationConverters: one passed directly, one held inside the
         * creator. Only the DraftHandler and the Enqueuer are shared across senders.
         */
        private MailSender mailSender() {
            return new MailSender(draftHandlerProvider.get(), restMailEntityCreator(), ComposeInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(composeInjectionModule), outboxRepresentationConverter(), enqueuerProvider.get(), composeInjectionModule.provideMailSendingEventDispatcher());
        }

        /**
         * New on each call and built from the context alone; quoteMailLoader is its only caller
         * here.
         */
        private StringProvider stringProvider() {
            return new StringProvider(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        private DateTimeFormatter dateTimeFormatter() {
            return new DateTimeFormatter(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        /**
         * A new loader per injection, with its own StringProvider and DateTimeFormatter. Its
         * MailBodyLoader is the cached one, which is the same instance MailLoader receives through
         * mailBodyLoaderProvider.
         */
        private QuoteMailLoader quoteMailLoader() {
            return new QuoteMailLoader(ComposeInjectionModule_ProvideMailDatabaseFactory.provideMailDatabase(composeInjectionModule), new WebUrlPattern(), stringProvider(), dateTimeFormatter(), mailBodyLoaderProvider.get());
        }

        private ResourceWrapper resourceWrapper() {
            return new ResourceWrapper(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        private ContactLoader contactLoader() {
            return new ContactLoader(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        /**
         * Builds the same kind of converter as draftRepresentationConverterProvider, but passes
         * FileWrapper.INSTANCE and UriParser.INSTANCE directly. The converter a DraftLoader gets
         * is therefore a separate object from the one held by the cached DraftHandler.
         */
        private DraftRepresentationConverter draftRepresentationConverter() {
            return new DraftRepresentationConverter(ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule), timeRetrieverProvider.get(), mailBodyPersister(), attachmentHelperProvider.get(), FileWrapper.INSTANCE, UriParser.INSTANCE);
        }

        /**
         * A new loader per injection. Its IdentityFilter is the cached instance, the same one
         * injected into the view-model factory's identity filter field.
         */
        private DraftLoader draftLoader() {
            return new DraftLoader(ComposeInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(composeInjectionModule), draftRepresentationConverter(), identityFilterProvider.get());
        }

        /**
         * Both key helpers are new per injection and are built from the context alone.
         */
        private PGPProviderClientHelper pGPProviderClientHelper() {
            return new PGPProviderClientHelper(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        private KeyManagerHelper keyManagerHelper() {
            return new KeyManagerHelper(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        /**
         * Each provider here is built from providers assigned on earlier lines; for example,
         * localAttachmentHandlerProvider needs the context, content resolver, detector, thumbnail
         * and attachment helper providers already set. SingleCheck caches its first result without
         * locking, so concurrent first calls may create more than one instance. DoubleCheck locks
         * and guarantees exactly one.
         */
        private void initialize(final ComposeInjectionModule composeInjectionModuleParam) {
            this.provideContextProvider = ComposeInjectionModule_ProvideContextFactory.create(composeInjectionModuleParam);
            // Cached once, so every IdentityRepo built by provideIdentityRepo wraps the same
            // identity database.
            this.provideIdentityDatabaseProvider = SingleCheck.provider(ComposeInjectionModule_ProvideIdentityDatabaseFactory.create(composeInjectionModuleParam, provideContextProvider));
            // Uses the locking cache, so one communicator is shared by every
            // ComposeNetworkExecutor, by ComposeRepo, and by the view-model factory's communicator
            // field.
            this.provideComposeCommunicatorProvider = DoubleCheck.provider(ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory.create(composeInjectionModuleParam));
            this.attachmentIntentHelperProvider = SingleCheck.provider(AttachmentIntentHelper_Factory.create());
            this.composeAndroidPermissionsProvider = SingleCheck.provider(ComposeAndroidPermissions_Factory.create(provideContextProvider));
            // The mail database and content resolver providers are not wrapped in a cache, so
            // whether the same object comes back on each call depends on the module.
            this.provideMailDatabaseProvider = ComposeInjectionModule_ProvideMailDatabaseFactory.create(composeInjectionModuleParam);
            this.provideContentResolverProvider = ComposeInjectionModule_ProvideContentResolverFactory.create(composeInjectionModuleParam);
            this.surreptitiousIntentShareDetectorProvider = DoubleCheck.provider(SurreptitiousIntentShareDetector_Factory.create());
            this.thumbnailGeneratorProvider = SingleCheck.provider(ThumbnailGenerator_Factory.create(provideContextProvider, provideContentResolverProvider));
            this.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.create());
            this.localAttachmentHandlerProvider = SingleCheck.provider(LocalAttachmentHandler_Factory.create(provideContextProvider, provideContentResolverProvider, surreptitiousIntentShareDetectorProvider, thumbnailGeneratorProvider, attachmentHelperProvider, FileWrapper_Factory.create(), UriParser_Factory.create()));
            // Left uncached here; it is consumed only by the cached AttachmentHandler, so it is
            // resolved once on that path.
            this.attachmentEntityConverterProvider = AttachmentEntityConverter_Factory.create(attachmentHelperProvider, thumbnailGeneratorProvider);
            this.provideModulePluginProvider = ComposeInjectionModule_ProvideModulePluginFactory.create(composeInjectionModuleParam);
            // This one AttachmentHandler is handed both to the DraftHandler and directly to the
            // view-model factory.
            this.attachmentHandlerProvider = SingleCheck.provider(AttachmentHandler_Factory.create(provideMailDatabaseProvider, localAttachmentHandlerProvider, attachmentHelperProvider, attachmentEntityConverterProvider, thumbnailGeneratorProvider, provideModulePluginProvider));
            this.draftEntityConverterProvider = SingleCheck.provider(DraftEntityConverter_Factory.create());
            this.provideDraftRepoProvider = ComposeInjectionModule_ProvideDraftRepoFactory.create(composeInjectionModuleParam);
            this.provideAddressParserProvider = ComposeInjectionModule_ProvideAddressParserFactory.create(composeInjectionModuleParam);
            // The shared time source read by the persisters and by both representation converters.
            this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
            // Uncached and used only inside draftRepresentationConverterProvider. Because
            // DraftHandler is cached, this chain is resolved once per component.
            this.mailBodyPersisterProvider = MailBodyPersister_Factory.create(provideContextProvider, timeRetrieverProvider);
            this.draftRepresentationConverterProvider = DraftRepresentationConverter_Factory.create(provideAddressParserProvider, timeRetrieverProvider, mailBodyPersisterProvider, attachmentHelperProvider, FileWrapper_Factory.create(), UriParser_Factory.create());
            // The same DraftHandler goes to every MailSender built by mailSender() and to the
            // view-model factory's draft handler field.
            this.draftHandlerProvider = SingleCheck.provider(DraftHandler_Factory.create(attachmentHandlerProvider, draftEntityConverterProvider, provideDraftRepoProvider, draftRepresentationConverterProvider));
            this.provideTrackerProvider = ComposeInjectionModule_ProvideTrackerFactory.create(composeInjectionModuleParam);
            this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideContextProvider));
            // Cached, so every MailSender enqueues outbox work through one Enqueuer.
            this.enqueuerProvider = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideContextProvider));
            // Shared by each QuoteMailLoader and by MailLoader, so all of them load bodies through
            // one instance.
            this.mailBodyLoaderProvider = SingleCheck.provider(MailBodyLoader_Factory.create(provideMailDatabaseProvider, provideModulePluginProvider));
        }

        /**
         * Second pass of provider setup; it depends on fields assigned in initialize and must stay
         * after it.
         */
        private void initialize2(final ComposeInjectionModule composeInjectionModuleParam) {
            this.identityFilterProvider = SingleCheck.provider(IdentityFilter_Factory.create(provideAddressParserProvider));
            // Uncached, but it is read only through the DoubleCheck composeRepoProvider below, so
            // the single ComposeRepo holds one executor.
            this.composeNetworkExecutorProvider = ComposeNetworkExecutor_Factory.create(provideComposeCommunicatorProvider, provideContextProvider);
            // The locking cache guarantees one ComposeRepo even if two threads ask for it first at
            // the same time.
            this.composeRepoProvider = DoubleCheck.provider(ComposeRepo_Factory.create(composeNetworkExecutorProvider));
            this.mailLoaderProvider = SingleCheck.provider(MailLoader_Factory.create(provideMailDatabaseProvider, mailBodyLoaderProvider));
            this.mailEntityToDraftConverterProvider = SingleCheck.provider(MailEntityToDraftConverter_Factory.create());
        }

        @Override
        public DeleteDraftDialogPreferences deleteDraftDialogPreferences() {
            return new DeleteDraftDialogPreferences(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
        }

        @Override
        public IdentityRepo provideIdentityRepo() {
            return new IdentityRepo(provideIdentityDatabaseProvider.get(), composeNetworkExecutor(), ComposeInjectionModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(composeInjectionModule));
        }

        @Override
        public void inject(MailComposeActivity activity) {
            // Calling this again on the same activity replaces its injected fields with values
            // from this component.
            injectMailComposeActivity(activity);
        }

        @Override
        public void inject(ComposeViewModelFactory composeViewModelFactory) {
            injectComposeViewModelFactory(composeViewModelFactory);
        }

        /**
         * The permissions and intent helper are cached instances, the preferences object is new,
         * and the rest are taken from module calls at this moment. navigationFactory is assigned
         * as a plain field after the member-injector calls.
         */
        private MailComposeActivity injectMailComposeActivity(MailComposeActivity instance) {
            MailComposeActivity_MembersInjector.injectDomainRepo(instance, ComposeInjectionModule_ProvideDomainsRepoFactory.provideDomainsRepo(composeInjectionModule));
            MailComposeActivity_MembersInjector.injectAddressParser(instance, ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule));
            MailComposeActivity_MembersInjector.injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
            MailComposeActivity_MembersInjector.injectComposeModulePlugin(instance, ComposeInjectionModule_ProvideModulePluginFactory.provideModulePlugin(composeInjectionModule));
            MailComposeActivity_MembersInjector.injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferences());
            MailComposeActivity_MembersInjector.injectTracker(instance, ComposeInjectionModule_ProvideTrackerFactory.provideTracker(composeInjectionModule));
            MailComposeActivity_MembersInjector.injectComposePermissions(instance, composeAndroidPermissionsProvider.get());
            MailComposeActivity_MembersInjector.injectOutboxSyncModuleAdapter(instance, ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory.provideOutboxSyncModuleAdapter(composeInjectionModule));
            instance.navigationFactory = composeInjectionModule.getNavigationFactory();
            return instance;
        }

        /**
         * Each call builds new MailSender, QuoteMailLoader, DraftLoader, IdentityRepo, key helpers
         * and wrappers. Two factories injected by one component therefore get separate copies of
         * those, but the same DraftHandler, AttachmentHandler, ComposeRepo, MailLoader and
         * IdentityFilter.
         */
        private ComposeViewModelFactory injectComposeViewModelFactory(ComposeViewModelFactory instance) {
            // mailSender() builds a full sender chain per factory, including two outbox converters
            // and a new rest entity creator.
            ComposeViewModelFactory_MembersInjector.injectMailSender(instance, mailSender());
            ComposeViewModelFactory_MembersInjector.injectAddressParser(instance, ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule));
            ComposeViewModelFactory_MembersInjector.injectEmailAddressValidator(instance, new EmailAddressValidator());
            ComposeViewModelFactory_MembersInjector.injectQuoteMailLoader(instance, quoteMailLoader());
            ComposeViewModelFactory_MembersInjector.injectMailDatabase(instance, ComposeInjectionModule_ProvideMailDatabaseFactory.provideMailDatabase(composeInjectionModule));
            ComposeViewModelFactory_MembersInjector.injectResourceWrapper(instance, resourceWrapper());
            ComposeViewModelFactory_MembersInjector.injectContactLoader(instance, contactLoader());
            ComposeViewModelFactory_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
            ComposeViewModelFactory_MembersInjector.injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
            ComposeViewModelFactory_MembersInjector.injectComposeModulePlugin(instance, ComposeInjectionModule_ProvideModulePluginFactory.provideModulePlugin(composeInjectionModule));
            ComposeViewModelFactory_MembersInjector.injectDraftHandler(instance, draftHandlerProvider.get());
            ComposeViewModelFactory_MembersInjector.injectIdentityFilter(instance, identityFilterProvider.get());
            ComposeViewModelFactory_MembersInjector.injectDraftLoader(instance, draftLoader());
            ComposeViewModelFactory_MembersInjector.injectComposeRepo(instance, composeRepoProvider.get());
            ComposeViewModelFactory_MembersInjector.injectFileWrapper(instance, FileWrapper.INSTANCE);
            ComposeViewModelFactory_MembersInjector.injectTracker(instance, ComposeInjectionModule_ProvideTrackerFactory.provideTracker(composeInjectionModule));
            ComposeViewModelFactory_MembersInjector.injectPgpProviderClientHelper(instance, pGPProviderClientHelper());
            ComposeViewModelFactory_MembersInjector.injectKeyManagerHelper(instance, keyManagerHelper());
            // Goes through the public provideIdentityRepo, so this repo is not shared with any
            // other caller.
            ComposeViewModelFactory_MembersInjector.injectIdentityRepo(instance, provideIdentityRepo());
            ComposeViewModelFactory_MembersInjector.injectValidationTimeOutWrapper(instance, new ValidationTimeOutWrapper());
            ComposeViewModelFactory_MembersInjector.injectComposeCommunicatorProvider(instance, provideComposeCommunicatorProvider.get());
            ComposeViewModelFactory_MembersInjector.injectMailLoader(instance, mailLoaderProvider.get());
            ComposeViewModelFactory_MembersInjector.injectMailEntityToDraftConverter(instance, mailEntityToDraftConverterProvider.get());
            // These module getters are read once at injection time; later changes inside the
            // module are not copied into the factory.
            instance.inAppPurchaseModulePlugin = composeInjectionModule.getInAppPurchaseModulePlugin();
            instance.mailStorageToLargeMediaCode = composeInjectionModule.getMailToLargeMediaCode();
            instance.mailAttachmentToLargeMediaCode = composeInjectionModule.getMailAttachmentToLargeMediaCode();
            instance.accountManager = composeInjectionModule.getAccountManager();
            instance.mailDropEligibilityRepo = composeInjectionModule.getMailDropEligibilityRepo();
            // A new TimeProvider per factory; it is a separate type from the cached TimeRetriever
            // used by the persisters.
            instance.timeProvider = new TimeProvider();
            return instance;
        }
    }

    /**
     * Collects the single module this component needs before build creates the implementation.
     */
    public static final class Builder {
        private ComposeInjectionModule composeInjectionModule;

        private Builder() {
        }

        public Builder composeInjectionModule(ComposeInjectionModule composeInjectionModule) {
            // Dagger's checkNotNull throws NullPointerException on null, so a null module fails
            // here instead of at build.
            this.composeInjectionModule = Preconditions.checkNotNull(composeInjectionModule);
            return this;
        }

        public ComposeInjectionComponent build() {
            // Throws IllegalStateException if no module was set. Each build call makes a new
            // component with fresh caches, so two builds yield two separate sets of cached
            // instances.
            Preconditions.checkBuilderRequirement(composeInjectionModule, ComposeInjectionModule.class);
            return new ComposeInjectionComponentImpl(composeInjectionModule);
        }
    }
}
