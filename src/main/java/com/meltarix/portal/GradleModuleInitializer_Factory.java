/*
 * Dagger factory that assembles a GradleModuleInitializer from thirty-four dependency providers.
 * The constructor and create() only store the providers, and nothing is resolved until get().
 * get() calls twenty-nine providers at once and wraps the other five in DoubleCheck lazies, then
 * passes everything in one fixed order to newInstance, which forwards it to the initializer's
 * constructor. Position is the only link between a provider and its constructor slot, so the
 * fields, get(), create() and newInstance must keep the same order.
 */
package com.meltarix.portal;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.smadi2.Smadi2Adapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * No scope is recorded, and the factory caches nothing, so every get() builds a new initializer.
 * The qualifier list names the two HTTP client qualifiers that distinguish the two OkHttpClient
 * providers, which share one type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.meltarix.portal.android.lib.network.StandardHttpClient",
    "com.meltarix.portal.android.lib.network.NoRedirectHttpClient"
})
@DaggerGenerated
public final class GradleModuleInitializer_Factory implements Factory<GradleModuleInitializer> {
  // First of the thirty-four providers held for the factory's lifetime; the field order matches
  // the argument order in get(), so this one feeds slot 1.
  private final Provider<Context> contextProvider;

  // Declared as CrashManager but named as a crash handler; the same name reappears as
  // newInstance's crashHandler parameter in slot 2.
  private final Provider<CrashManager> crashHandlerProvider;

  // Called eagerly in get(); slot 3.
  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  // Slot 4. It shares its type with the next field, so the compiler cannot catch the two being
  // swapped in create() or the constructor; only position decides which client the initializer
  // receives.
  private final Provider<OkHttpClient> okHttpClientProvider;

  // Slot 5, the second OkHttpClient; see the previous field for why its position matters.
  private final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  // Slot 6, resolved eagerly.
  private final Provider<OttClient> ottClientProvider;

  // Slot 7, resolved eagerly together with the next field's slot 8.
  private final Provider<MailComposeModulePlugin> mailComposeModulePluginProvider;

  private final Provider<MailPgpModulePlugin> mailPgpModulePluginProvider;

  // Slot 9, first of three sync adapters that fill slots 9 to 11.
  private final Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider;

  private final Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider;

  // Slot 11. The declared type is the concrete implementation class, so the binding must exist for
  // that class itself.
  private final Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider;

  // Slot 12, resolved eagerly.
  private final Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  // Slot 13, resolved eagerly.
  private final Provider<MailLoginAdapter> mailLoginAdapterProvider;

  // Slot 14, resolved eagerly.
  private final Provider<Preferences> preferencesProvider;

  // Slot 15, also keyed by a concrete implementation class.
  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider;

  // Slot 16. Despite the name, the value it yields is the config module adapter itself;
  // newInstance reuses the name coCosConfigProvider for that resolved adapter, so there the name
  // holds an instance, not a Provider.
  private final Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider;

  // Slot 17, resolved eagerly.
  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  // Slot 18, again a concrete implementation class.
  private final Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider;

  // Slot 19, a coroutine dispatcher injected like any other dependency, so the initializer does
  // not choose its own background dispatcher.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Slot 20, resolved eagerly.
  private final Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider;

  // Slot 21, the last of the first run of eagerly resolved providers.
  private final Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider;

  // Slot 22. get() never calls this provider directly; DoubleCheck.lazy wraps it, so the listener
  // is fetched on the first Lazy.get() and the same value is returned afterwards.
  private final Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider;

  // Slot 23, wrapped lazily like the previous field, so creating the initializer does not create
  // the logout event manager.
  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  // Slot 24, where eager resolution resumes.
  private final Provider<Tracking2Adapter> tracking2AdapterProvider;

  // Slot 25, resolved eagerly.
  private final Provider<Smadi2Adapter> smadi2AdapterProvider;

  // Slot 26, resolved eagerly.
  private final Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider;

  // Slot 27, wrapped lazily.
  private final Provider<AlertCenterModuleAdapter> alertCenterAdapterProvider;

  // Slot 28, wrapped lazily.
  private final Provider<AccountManager> accountManagerProvider;

  // Slot 29, start of the last eager run, which covers slots 29 to 33.
  private final Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider;

  private final Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

  private final Provider<SearchModuleAdapter> searchModuleAdapterProvider;

  // Slot 32, resolved eagerly.
  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  // Slot 33, the last eagerly resolved provider.
  private final Provider<NewsletterJumpConfigDataStore> newsletterJumpDataStoreProvider;

  // Slot 34, the last slot, wrapped lazily.
  private final Provider<Tracker> trackerProvider;

  // Stores the providers without calling any of them, so building the factory resolves no
  // dependency and cannot fail on one. Nothing is checked for null here, so a null provider shows
  // up no earlier than get().
  public GradleModuleInitializer_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashHandlerProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<OttClient> ottClientProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Tracking2Adapter> tracking2AdapterProvider,
      Provider<Smadi2Adapter> smadi2AdapterProvider,
      Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider,
      Provider<AlertCenterModuleAdapter> alertCenterAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider,
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider,
      Provider<SearchModuleAdapter> searchModuleAdapterProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<NewsletterJumpConfigDataStore> newsletterJumpDataStoreProvider,
      Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.crashHandlerProvider = crashHandlerProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.ottClientProvider = ottClientProvider;
    this.mailComposeModulePluginProvider = mailComposeModulePluginProvider;
    this.mailPgpModulePluginProvider = mailPgpModulePluginProvider;
    this.mailDraftSyncModuleAdapterProvider = mailDraftSyncModuleAdapterProvider;
    this.mailOutboxSyncModuleAdapterProvider = mailOutboxSyncModuleAdapterProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.trackAndTraceAdapterProvider = trackAndTraceAdapterProvider;
    this.mailLoginAdapterProvider = mailLoginAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigProvider = coCosConfigProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.netIdModuleAdapterProvider = netIdModuleAdapterProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.mobileContextListenerProvider = mobileContextListenerProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.tracking2AdapterProvider = tracking2AdapterProvider;
    this.smadi2AdapterProvider = smadi2AdapterProvider;
    this.mailViewModuleAdapterProvider = mailViewModuleAdapterProvider;
    this.alertCenterAdapterProvider = alertCenterAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.oneInboxModuleAdapterProvider = oneInboxModuleAdapterProvider;
    this.eSimDataStoreManagerProvider = eSimDataStoreManagerProvider;
    this.searchModuleAdapterProvider = searchModuleAdapterProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.newsletterJumpDataStoreProvider = newsletterJumpDataStoreProvider;
    this.trackerProvider = trackerProvider;
  }

  // Java evaluates arguments left to right, so the eager providers run in slot order; if one
  // throws, the later ones are skipped and no initializer is built. Each call makes fresh Lazy
  // wrappers, so the five lazy values are remembered per initializer, and a second initializer
  // gets its own wrappers that ask the providers again.
  @Override
  public GradleModuleInitializer get() {
    return newInstance( contextProvider.get(), crashHandlerProvider.get(), trackingModulePluginProvider.get(), okHttpClientProvider.get(), nonRedirectOkHttpClientProvider.get(), ottClientProvider.get(), mailComposeModulePluginProvider.get(), mailPgpModulePluginProvider.get(), mailDraftSyncModuleAdapterProvider.get(), mailOutboxSyncModuleAdapterProvider.get(), mailSyncModuleAdapterProvider.get(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), preferencesProvider.get(), mailListModuleAdapterProvider.get(), coCosConfigProvider.get(), featureManagerModuleAdapterProvider.get(), securityVerificationModuleAdapterProvider.get(), backgroundDispatcherProvider.get(), netIdModuleAdapterProvider.get(), authenticationModuleAdapterProvider.get(), DoubleCheck.lazy(mobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get(), smadi2AdapterProvider.get(), mailViewModuleAdapterProvider.get(), DoubleCheck.lazy(alertCenterAdapterProvider), DoubleCheck.lazy(accountManagerProvider), oneInboxModuleAdapterProvider.get(), eSimDataStoreManagerProvider.get(), searchModuleAdapterProvider.get(), oneInboxRepositoryProvider.get(), newsletterJumpDataStoreProvider.get(), DoubleCheck.lazy(trackerProvider)   );
  }

  // Static counterpart of the constructor with the same parameter order; it stores the providers
  // and resolves nothing.
  public static GradleModuleInitializer_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashHandlerProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<OttClient> ottClientProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Tracking2Adapter> tracking2AdapterProvider,
      Provider<Smadi2Adapter> smadi2AdapterProvider,
      Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider,
      Provider<AlertCenterModuleAdapter> alertCenterAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider,
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider,
      Provider<SearchModuleAdapter> searchModuleAdapterProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<NewsletterJumpConfigDataStore> newsletterJumpDataStoreProvider,
      Provider<Tracker> trackerProvider) {
    return new GradleModuleInitializer_Factory(contextProvider, crashHandlerProvider, trackingModulePluginProvider, okHttpClientProvider, nonRedirectOkHttpClientProvider, ottClientProvider, mailComposeModulePluginProvider, mailPgpModulePluginProvider, mailDraftSyncModuleAdapterProvider, mailOutboxSyncModuleAdapterProvider, mailSyncModuleAdapterProvider, trackAndTraceAdapterProvider, mailLoginAdapterProvider, preferencesProvider, mailListModuleAdapterProvider, coCosConfigProvider, featureManagerModuleAdapterProvider, securityVerificationModuleAdapterProvider, backgroundDispatcherProvider, netIdModuleAdapterProvider, authenticationModuleAdapterProvider, mobileContextListenerProvider, logoutEventManagerProvider, tracking2AdapterProvider, smadi2AdapterProvider, mailViewModuleAdapterProvider, alertCenterAdapterProvider, accountManagerProvider, oneInboxModuleAdapterProvider, eSimDataStoreManagerProvider, searchModuleAdapterProvider, oneInboxRepositoryProvider, newsletterJumpDataStoreProvider, trackerProvider);
  }

  // Takes already resolved values, with Lazy parameters in slots 22, 23, 27, 28 and 34. Code that
  // already holds every dependency can use it to build an initializer without providers.
  public static GradleModuleInitializer newInstance(Context context, CrashManager crashHandler,
      TrackingModulePlugin trackingModulePlugin, OkHttpClient okHttpClient,
      OkHttpClient nonRedirectOkHttpClient, OttClient ottClient,
      MailComposeModulePlugin mailComposeModulePlugin, MailPgpModulePlugin mailPgpModulePlugin,
      MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter,
      MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter,
      MailSyncModuleAdapterImpl mailSyncModuleAdapter,
      TrackAndTraceAdapter trackAndTraceAdapter, MailLoginAdapter mailLoginAdapter,
      Preferences preferences, MailListModuleAdapterImpl mailListModuleAdapter,
      CoCosConfigModuleAdapterImpl coCosConfigProvider,
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      SecurityVerificationModuleAdapterImpl securityVerificationModuleAdapter,
      CoroutineDispatcher backgroundDispatcher, NetIdModuleAdapterImpl netIdModuleAdapter,
      AuthenticationModuleAdapterImpl authenticationModuleAdapter,
      Lazy<NetworkCommunicatorProvider.MobileContextListener> mobileContextListener,
      Lazy<LogoutEventManager> logoutEventManager, Tracking2Adapter tracking2Adapter,
      Smadi2Adapter smadi2Adapter, MailViewModuleAdapterImpl mailViewModuleAdapter,
      Lazy<AlertCenterModuleAdapter> alertCenterAdapter, Lazy<AccountManager> accountManager,
      OneInboxModuleAdapter oneInboxModuleAdapter, ESimDataStoreManager eSimDataStoreManager,
      SearchModuleAdapter searchModuleAdapter, OneInboxRepository oneInboxRepository,
      NewsletterJumpConfigDataStore newsletterJumpDataStore, Lazy<Tracker> tracker) {
    // The Lazy arguments are passed on without being forced, so those five dependencies stay
    // unresolved until the initializer itself asks for them.
    return new GradleModuleInitializer(context, crashHandler, trackingModulePlugin, okHttpClient, nonRedirectOkHttpClient, ottClient, mailComposeModulePlugin, mailPgpModulePlugin, mailDraftSyncModuleAdapter, mailOutboxSyncModuleAdapter, mailSyncModuleAdapter, trackAndTraceAdapter, mailLoginAdapter, preferences, mailListModuleAdapter, coCosConfigProvider, featureManagerModuleAdapter, securityVerificationModuleAdapter, backgroundDispatcher, netIdModuleAdapter, authenticationModuleAdapter, mobileContextListener, logoutEventManager, tracking2Adapter, smadi2Adapter, mailViewModuleAdapter, alertCenterAdapter, accountManager, oneInboxModuleAdapter, eSimDataStoreManager, searchModuleAdapter, oneInboxRepository, newsletterJumpDataStore, tracker);
  }
}
