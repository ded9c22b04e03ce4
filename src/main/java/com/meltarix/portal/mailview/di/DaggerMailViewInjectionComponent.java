/*
 * Wires the mail view's dependency graph and fills fields in its screens and view-model factories.
 * The constructor takes objects built elsewhere (the dispatcher component, trackers, repositories,
 * the module adapter and the context) and turns them into Dagger providers. Each inject method
 * then writes fields into one activity, fragment, dialog or factory. Five providers are wrapped in
 * SingleCheck: the address wrapper, contacts, contact badge helper, printer and item converter.
 * Each of these builds its object on the first get and returns that same object for the life of
 * this component instance. Objects such as the RFC header view-model factory, FolderManagerOpener,
 * MailViewWebHelper and VirtualFolderRepository are created anew on every inject call.
 */
package com.meltarix.portal.mailview.di;

import android.content.Context;

import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent.DispatcherComponentImpl;
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase;
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.tracking.TrackingModule;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.mailview.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.mailview.ui.FolderManagerOpener;
import com.meltarix.portal.mailview.ui.MailPrinter;
import com.meltarix.portal.mailview.ui.MailPrinter_Factory;
import com.meltarix.portal.mailview.ui.MailViewActivity;
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory;
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewActivity_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewFragment;
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory;
import com.meltarix.portal.mailview.ui.MailViewFragment_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewItemConverter;
import com.meltarix.portal.mailview.ui.MailViewItemConverter_Factory;
import com.meltarix.portal.mailview.ui.MailViewWebHelper;
import com.meltarix.portal.mailview.ui.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * The mail view's component. The application builds its impl from the objects that the other
 * modules' graphs own and sets it on MailViewModule, where the screens read it.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMailViewInjectionComponent {
  // Private and never called, so the outer class only serves as a holder for the nested
  // implementation.
  private DaggerMailViewInjectionComponent() {
  }

  // Every field is final and assigned once in the constructor, so the objects it hands out cannot
  // be swapped after construction. The public ones can be read directly by any code that holds the
  // instance.
  public static final class MailViewInjectionComponentImpl implements MailViewInjectionComponent {
    /**
     * Kept so IoDispatcherProvider can ask it for the IO dispatcher; the constructor passes this
     * same instance there.
     */
    public final DispatcherComponentImpl dispatcherComponent;

    public final AnaGeneralResolver anaGeneralResolver;

    public final AnaDispatcher anaDispatcher;

    public final ESimRepository eSimRepository;

    public final WebViewHitResultUrlSanitizer webViewHitResultUrlSanitizer;

    public final Context context;

    /**
     * Passed to most inject methods. It is also fed into the database, RFC header, folder-manager,
     * web-helper and item-converter wiring, so one adapter backs the whole component.
     */
    public final MailViewModuleAdapter moduleAdapter;

    public final NetworkCommunicatorProvider networkCommunicatorProvider;

    /**
     * Injected into the RFC header dialog and the activity, and also wrapped into the item
     * converter's provider at construction.
     */
    public final Tracker tracker;

    public final Collector collector;

    public final OkHttpClient httpClient;

    public final InboxAdsRepository inboxAdsRepository;

    public final PreferencesInterface preferencesInterface;

    public final AccountManager accountManager;

    public final RemoteConfigsRepository remoteConfigsRepository;

    public final OttClient ottClient;

    /**
     * Wraps the retriever given to the constructor, and get returns that one instance each time;
     * no plain field holds the retriever.
     */
    public final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

    /**
     * Built over an IoDispatcherProvider, so it reaches the dispatcher component's IO dispatcher
     * only when get is called, with no SingleCheck or DoubleCheck around it.
     */
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    /**
     * Reached through the module adapter and not cached by this component. Here it is used only
     * through the Lazy made in virtualFolderRepository.
     */
    public final Provider<MailDatabase> provideMailDatabaseProvider;

    /**
     * Points at the factory's single static instance, which is built without any of this
     * component's objects.
     */
    public final Provider<MarkInboxAdReadUseCase> provideMarkInboxAdReadUseCaseProvider;

    /**
     * Cached per component, so Contacts, ContactBadgeHelper and the item converter all share one
     * AddressWrapper.
     */
    private final Provider<AddressWrapper> addressWrapperProvider;

    /**
     * Cached per component; every fragment injected by this instance receives the same Contacts
     * object.
     */
    private final Provider<Contacts> contactsProvider;

    /**
     * Cached per component, built from the shared address wrapper, contacts and context.
     */
    private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    /**
     * Cached on first get; its factory is a static instance that takes nothing from this
     * component.
     */
    public final Provider<MailPrinter> mailPrinterProvider;

    /**
     * Needs the context, address wrapper, badge helper, tracker and module adapter, so its
     * provider is the last one the constructor builds.
     */
    public final Provider<MailViewItemConverter> mailViewItemConverterProvider;

    /**
     * Order matters: a provider must be assigned before a later line passes it in.
     */
    public MailViewInjectionComponentImpl(DispatcherComponentImpl dispatcherComponentParam,
        AnaGeneralResolver anaGeneralResolverParam, AnaDispatcher anaDispatcherParam,
        ESimRepository eSimRepositoryParam,
        WebViewHitResultUrlSanitizer webViewHitResultUrlSanitizerParam, Context contextParam,
        MailViewModuleAdapter moduleAdapterParam,
        NetworkCommunicatorProvider networkCommunicatorProviderParam, Tracker trackerParam,
        Collector collectorParam, OkHttpClient httpClientParam,
        InboxAdsRepository inboxAdsRepositoryParam, InboxAdsRetriever inboxAdsRetrieverParam,
        PreferencesInterface preferencesInterfaceParam, AccountManager accountManagerParam,
        RemoteConfigsRepository remoteConfigsRepositoryParam, OttClient ottClientParam) {
      this.dispatcherComponent = dispatcherComponentParam;
      this.anaGeneralResolver = anaGeneralResolverParam;
      this.anaDispatcher = anaDispatcherParam;
      this.eSimRepository = eSimRepositoryParam;
      this.webViewHitResultUrlSanitizer = webViewHitResultUrlSanitizerParam;
      this.context = contextParam;
      this.moduleAdapter = moduleAdapterParam;
      this.networkCommunicatorProvider = networkCommunicatorProviderParam;
      this.tracker = trackerParam;
      this.collector = collectorParam;
      this.httpClient = httpClientParam;
      this.inboxAdsRepository = inboxAdsRepositoryParam;
      this.preferencesInterface = preferencesInterfaceParam;
      this.accountManager = accountManagerParam;
      this.remoteConfigsRepository = remoteConfigsRepositoryParam;
      this.ottClient = ottClientParam;
      // Unlike the other arguments, the retriever has no field of its own; only this provider
      // keeps it.
      this.inboxAdsRetrieverProvider = InstanceFactory.create(inboxAdsRetrieverParam);
      // The dispatcher component is passed in here wrapped in an IoDispatcherProvider, so it is
      // asked for its dispatcher only when get runs.
      this.backgroundDispatcherProvider = new MailViewInjectionModule_BackgroundDispatcherFactory(new IoDispatcherProvider(dispatcherComponentParam));
      // The database is obtained through the module adapter, and no caching wrapper is put around
      // this provider.
      this.provideMailDatabaseProvider = new MailViewInjectionModule_ProvideMailDatabaseFactory((InstanceFactory) InstanceFactory.create(moduleAdapterParam));
      this.provideMarkInboxAdReadUseCaseProvider = MailViewInjectionModule_ProvideMarkInboxAdReadUseCaseFactory.InstanceHolder.INSTANCE;
      // SingleCheck builds the wrapper on the first get and returns that same object afterwards.
      // The Contacts, badge-helper and converter factories below are all given this provider.
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.InstanceHolder.INSTANCE);
      // A local, not a field. This one wrapper around the context is reused by Contacts, the badge
      // helper and the item converter.
      Provider<Context> contextProvider = InstanceFactory.create(contextParam);
      // Contacts gets the cached AddressWrapper rather than a wrapper of its own.
      this.contactsProvider = SingleCheck.provider(new Contacts_Factory(contextProvider, addressWrapperProvider));
      // Built after Contacts because it takes the Contacts provider. Both share the same cached
      // AddressWrapper and the same context wrapper.
      this.contactBadgeHelperProvider = SingleCheck.provider(new ContactBadgeHelper_Factory(addressWrapperProvider, contactsProvider, contextProvider));
      this.mailPrinterProvider = SingleCheck.provider(MailPrinter_Factory.InstanceHolder.INSTANCE);
      // Once built, this same converter is handed to every view model factory of this component.
      this.mailViewItemConverterProvider = SingleCheck.provider(new MailViewItemConverter_Factory((InstanceFactory) contextProvider, addressWrapperProvider, contactBadgeHelperProvider, (InstanceFactory) InstanceFactory.create(trackerParam), (InstanceFactory) InstanceFactory.create(moduleAdapterParam)));
    }

    /**
     * Builds a new repository on every call, each with its own DoubleCheck Lazy. Two repositories
     * never share a Lazy, though both reach the database through the same provider.
     */
    private VirtualFolderRepository virtualFolderRepository() {
      // The database is not requested until the repository first uses the Lazy.
      return new VirtualFolderRepository(DoubleCheck.lazy(provideMailDatabaseProvider));
    }

    /**
     * Returns the context given to the constructor, the same object that inject(MailViewFragment)
     * hands to the fragment.
     */
    @Override
    public Context getContext() {
      return context;
    }

    /**
     * A new RFC header view-model factory is made on each call; only the module adapter inside it
     * is shared.
     */
    @Override
    public void inject(RfcHeaderDialogFragment injectedFragment) {
      RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(injectedFragment, new RfcHeaderFragmentViewModelFactory(moduleAdapter));
      RfcHeaderDialogFragment_MembersInjector.injectTracker(injectedFragment, tracker);
    }

    /**
     * Only the module adapter is set on this dialog.
     */
    @Override
    public void inject(UnsubscribeConsentDialogFragment unsubscribeConsentDialogFragment) {
      UnsubscribeConsentDialogFragment_MembersInjector.injectModuleAdapter(unsubscribeConsentDialogFragment, moduleAdapter);
    }

    /**
     * Three fields come from this component. The reach tracker is fetched from the tracking module
     * each time this runs rather than held in a field.
     */
    @Override
    public void inject(MailViewActivity mailViewActivity) {
      MailViewActivity_MembersInjector.injectModuleAdapter(mailViewActivity, moduleAdapter);
      MailViewActivity_MembersInjector.injectInjectedTrackerHelper(mailViewActivity, tracker);
      MailViewActivity_MembersInjector.injectInjectedPreferences(mailViewActivity, preferencesInterface);
      // The reach tracker is the one that the tracking module's graph keeps.
      MailViewActivity_MembersInjector.injectInjectedReachTracker(mailViewActivity, TrackingModule.Companion.getTrackingInjectionComponent().getReachTracker());
    }

    /**
     * ConfirmDeletePreferences, FolderManagerOpener and MailViewWebHelper are new for every
     * fragment; the contacts, badge helper and module adapter are shared across this component.
     */
    @Override
    public void inject(MailViewFragment mailViewFragment) {
      MailViewFragment_MembersInjector.injectContext(mailViewFragment, context);
      // On the first fragment injection, this get builds the AddressWrapper and then Contacts;
      // later injections receive both cached objects.
      MailViewFragment_MembersInjector.injectContacts(mailViewFragment, contactsProvider.get());
      // Reuses the Contacts and AddressWrapper cached by the previous call, so the fragment and
      // its badge helper see the same Contacts object.
      MailViewFragment_MembersInjector.injectContactBadgeHelper(mailViewFragment, contactBadgeHelperProvider.get());
      MailViewFragment_MembersInjector.injectPreferences(mailViewFragment, preferencesInterface);
      MailViewFragment_MembersInjector.injectConfirmDeletePreferences(mailViewFragment, new ConfirmDeletePreferences(context));
      MailViewFragment_MembersInjector.injectFolderManagerOpener(mailViewFragment, new FolderManagerOpener(context, moduleAdapter));
      MailViewFragment_MembersInjector.injectCollector(mailViewFragment, collector);
      MailViewFragment_MembersInjector.injectModuleAdapter(mailViewFragment, moduleAdapter);
      // Each fragment gets its own web helper, built with whatever backgroundDispatcherProvider
      // returns at this moment.
      MailViewFragment_MembersInjector.injectMailViewWebHelper(mailViewFragment, new MailViewWebHelper(moduleAdapter, eSimRepository, webViewHitResultUrlSanitizer, backgroundDispatcherProvider.get()));
    }

    /**
     * Each call hands the factory a fresh VirtualFolderRepository with its own lazy database
     * handle.
     */
    @Override
    public void inject(MailViewActivityViewModelFactory mailViewActivityViewModelFactory) {
      MailViewActivityViewModelFactory_MembersInjector.injectVirtualFolderRepository(mailViewActivityViewModelFactory, virtualFolderRepository());
      MailViewActivityViewModelFactory_MembersInjector.injectPreferences(mailViewActivityViewModelFactory, preferencesInterface);
      MailViewActivityViewModelFactory_MembersInjector.injectModuleAdapter(mailViewActivityViewModelFactory, moduleAdapter);
    }

    /**
     * The factory takes what it needs from this component's fields when it is constructed.
     */
    @Override
    public void inject(MailViewFragmentViewModelFactory mailViewFragmentViewModelFactory) {
    }

    /**
     * Hands on the IO dispatcher of the dispatcher component on every get.
     */
    public static final class IoDispatcherProvider implements Provider<CoroutineContext> {
      /**
       * The same dispatcher component the outer implementation holds.
       */
      private final DispatcherComponentImpl dispatcherComponent;

      IoDispatcherProvider(DispatcherComponentImpl dispatcherComponent) {
        this.dispatcherComponent = dispatcherComponent;
      }

      /**
       * Asks the dispatcher component on every call and throws NullPointerException if it returns
       * null.
       */
      @Override
      public CoroutineContext get() {
        return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
      }
    }
  }
}
