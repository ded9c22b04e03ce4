/*
 * Supplies the dependencies of a ShoppingListFragment that already exists by writing them into its
 * fields, under Dagger's MembersInjector contract. A set of javax.inject Provider objects is
 * stored when the injector is built through the constructor or create. Later, injectMembers calls
 * each provider once and passes the result to a static method that assigns a single field. The
 * static methods keep no state, so one field can be set without the injector at all. Because the
 * fragment receives these values through fields rather than a constructor, its code can only use
 * them after injectMembers has run.
 */
package com.meltarix.portal.trackandtrace.ui.orders;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty QualifierMetadata means no qualifier annotation distinguishes dependencies, so the
 * CoroutineDispatcher, for example, is chosen by type alone. The suppressed warnings concern
 * unchecked and raw generic use.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  // Each field keeps a provider, not a value. The object handed to the fragment is fetched on each
  // injectMembers call and can differ between fragments injected by the same injector.
  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  // This field holds a Provider of MailPclMessageProvider, and its get() returns the
  // MailPclMessageProvider assigned to the fragment's field of that name. The same pattern applies
  // to mailRefresherProvider, mailListActionProvider and bannerAdProvider.
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  // This supplies the kotlinx.coroutines dispatcher stored as backgroundDispatcher on the
  // fragment. Which threads it uses is decided by whatever binds this provider.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider;

  // This is the last of the sources. The field order, the constructor's parameter order and the
  // call order in injectMembers all line up, which keeps the positional arguments in create easy
  // to check.
  private final Provider<BannerAdProvider> bannerAdProvider;

  // The constructor only copies references. Nothing is fetched and no argument is checked, so a
  // null provider goes unnoticed until injectMembers calls get() on it and throws
  // NullPointerException.
  public ShoppingListFragment_MembersInjector(Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider,
      Provider<BannerAdProvider> bannerAdProvider) {
    // These fields are final, so once set here the injector always draws from the same providers.
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.swipeToUpsellHelperProvider = swipeToUpsellHelperProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.looksDropDownAppBarViewModelFactoryProvider = looksDropDownAppBarViewModelFactoryProvider;
    this.bannerAdProvider = bannerAdProvider;
  }

  // This static factory has the same signature as the constructor and forwards every argument by
  // position. Because each parameter is a differently typed Provider, a swapped pair would fail to
  // compile rather than inject the wrong object.
  public static MembersInjector<ShoppingListFragment> create(
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider,
      Provider<BannerAdProvider> bannerAdProvider) {
    return new ShoppingListFragment_MembersInjector(mailModuleTrackerProvider, contactBadgeHelperProvider, mailPclMessageProvider, orderConverterProvider, featureManagerProvider, mailTimeFormatterProvider, mailRefresherProvider, attachmentsPreviewMailListPreferencesProvider, preferencesProvider, customTabsLauncherProvider, mailListActionProvider, backgroundDispatcherProvider, swipeToUpsellHelperProvider, mailListModuleAdapterProvider, looksDropDownAppBarViewModelFactoryProvider, bannerAdProvider);
  }

  // This expects a non-null fragment, which the first inject call dereferences. A second call on
  // the same fragment replaces every field with new provider results.
  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // Assignments run top to bottom. If any provider throws, the fields above stay filled and the
    // rest keep their old values, leaving the fragment partly injected.
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectMailListActionProvider(instance, mailListActionProvider.get());
    // The dispatcher is injected like any other object. Nothing here switches threads, and every
    // provider is called on the thread running injectMembers.
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectSwipeToUpsellHelper(instance, swipeToUpsellHelperProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactoryProvider.get());
    // No value is checked, so a provider that returns null leaves bannerAdProvider null on the
    // fragment, and the same holds for every field above.
    injectBannerAdProvider(instance, bannerAdProvider.get());
  }

  // The annotation names the fragment field this method assigns, so tooling can map the method to
  // that field. The body is one assignment with no checks.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailModuleTracker")
  public static void injectMailModuleTracker(ShoppingListFragment instance,
      MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(ShoppingListFragment instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailPclMessageProvider")
  public static void injectMailPclMessageProvider(ShoppingListFragment instance,
      MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.orderConverter")
  public static void injectOrderConverter(ShoppingListFragment instance,
      OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.featureManager")
  public static void injectFeatureManager(ShoppingListFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailTimeFormatter")
  public static void injectMailTimeFormatter(ShoppingListFragment instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  // The parameter and the field share the name mailRefresherProvider, but here the value is the
  // MailRefresherProvider object itself, not the injector's Provider field.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailRefresherProvider")
  public static void injectMailRefresherProvider(ShoppingListFragment instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.attachmentsPreviewMailListPreferences")
  public static void injectAttachmentsPreviewMailListPreferences(ShoppingListFragment instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.preferences")
  public static void injectPreferences(ShoppingListFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(ShoppingListFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailListActionProvider")
  public static void injectMailListActionProvider(ShoppingListFragment instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  // This can be called without the injector, for instance to give the fragment a different
  // dispatcher directly. The value replaces whatever the field held.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.backgroundDispatcher")
  public static void injectBackgroundDispatcher(ShoppingListFragment instance,
      CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.swipeToUpsellHelper")
  public static void injectSwipeToUpsellHelper(ShoppingListFragment instance,
      SwipeToUpsellHelper swipeToUpsellHelper) {
    instance.swipeToUpsellHelper = swipeToUpsellHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(ShoppingListFragment instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.looksDropDownAppBarViewModelFactory")
  public static void injectLooksDropDownAppBarViewModelFactory(ShoppingListFragment instance,
      LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory) {
    instance.looksDropDownAppBarViewModelFactory = looksDropDownAppBarViewModelFactory;
  }

  // This is the last setter. A field added to the fragment needs a method like this and a matching
  // line in injectMembers, or it is never filled.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment.bannerAdProvider")
  public static void injectBannerAdProvider(ShoppingListFragment instance,
      BannerAdProvider bannerAdProvider) {
    // Direct field assignment means bannerAdProvider on ShoppingListFragment must be visible from
    // this package. A private field would not compile here.
    instance.bannerAdProvider = bannerAdProvider;
  }
}
