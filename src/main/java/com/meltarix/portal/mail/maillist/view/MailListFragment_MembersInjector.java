/*
 * Fills the dependency fields of a MailListFragment from seventeen javax.inject providers. The
 * constructor, or the static create factory that wraps it, stores one Provider per field.
 * injectMembers then calls get on each provider once, in a fixed order, and hands each result to a
 * matching static inject method that assigns it straight to the fragment's field. The only state
 * kept between calls is the set of stored providers, so one injector instance can fill many
 * fragments. Each fragment gets whatever its providers return at the moment it is filled.
 */
package com.meltarix.portal.mail.maillist.view;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdProvider;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's MembersInjector contract, so a component can fill a fragment that was
 * already constructed elsewhere instead of building it through a constructor. The class only
 * writes fields; it never creates the fragment and never reads the values back.
 */
@QualifierMetadata
@DaggerGenerated
public final class MailListFragment_MembersInjector implements MembersInjector<MailListFragment> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call asks for its values
   * anew. Whether get returns a new object or a shared one depends on how the graph binds the
   * type, not on this class.
   */
  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  /**
   * Supplies a Tracker, but both this field and the fragment field it fills are named
   * trackerHelper. When tracing where the fragment's tracker comes from, search by that name
   * rather than by the type.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Despite its name, this field holds a Provider of OneInboxTextProvider, not the text provider
   * itself; injectMembers unwraps it with get before assigning.
   */
  private final Provider<OneInboxTextProvider> oneInboxTextProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider;

  private final Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider;

  private final Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider;

  private final Provider<SpotlightControllerViewModelFactory> spotlightControllerViewModelFactoryProvider;

  /**
   * Like oneInboxTextProvider, this is a Provider wrapping a BannerAdProvider, and its name
   * carries no Provider suffix of its own; injectMembers calls get on it to obtain the value
   * stored in the fragment.
   */
  private final Provider<BannerAdProvider> bannerAdProvider;

  public MailListFragment_MembersInjector(
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<OneInboxTextProvider> oneInboxTextProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider,
      Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider,
      Provider<SpotlightControllerViewModelFactory> spotlightControllerViewModelFactoryProvider,
      Provider<BannerAdProvider> bannerAdProvider) {
    // Stores each provider with no null check. A null provider goes unnoticed here and only fails
    // with a NullPointerException when injectMembers calls get on it.
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.oneInboxTextProvider = oneInboxTextProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.addressParserProvider = addressParserProvider;
    this.autoUploadPermissionLauncherProvider = autoUploadPermissionLauncherProvider;
    this.swipeToUpsellHelperProvider = swipeToUpsellHelperProvider;
    this.looksDropDownAppBarViewModelFactoryProvider = looksDropDownAppBarViewModelFactoryProvider;
    this.spotlightControllerViewModelFactoryProvider = spotlightControllerViewModelFactoryProvider;
    this.bannerAdProvider = bannerAdProvider;
  }

  public static MembersInjector<MailListFragment> create(
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<OneInboxTextProvider> oneInboxTextProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider,
      Provider<SwipeToUpsellHelper> swipeToUpsellHelperProvider,
      Provider<LooksDropDownAppBarViewModelFactory> looksDropDownAppBarViewModelFactoryProvider,
      Provider<SpotlightControllerViewModelFactory> spotlightControllerViewModelFactoryProvider,
      Provider<BannerAdProvider> bannerAdProvider) {
    // Passes its arguments positionally to the constructor. All seventeen Provider type arguments
    // differ, so two swapped arguments fail to compile rather than silently wiring the wrong
    // object into a field.
    return new MailListFragment_MembersInjector(contactBadgeHelperProvider, mailTimeFormatterProvider, attachmentsPreviewMailListPreferencesProvider, mailListModuleAdapterProvider, featureManagerModuleAdapterProvider, coCosConfigModuleAdapterProvider, trackerHelperProvider, confirmDeletePreferencesProvider, backgroundDispatcherProvider, oneInboxTextProvider, customTabsLauncherProvider, addressParserProvider, autoUploadPermissionLauncherProvider, swipeToUpsellHelperProvider, looksDropDownAppBarViewModelFactoryProvider, spotlightControllerViewModelFactoryProvider, bannerAdProvider);
  }

  @Override
  public void injectMembers(MailListFragment instance) {
    // Resolves and assigns one field at a time in this order. If a provider's get throws, the
    // fields before it are already set and the later ones keep their previous values. For example,
    // a failure at the tracker leaves the six fields from contactBadgeHelper through
    // coCosConfigModuleAdapter set, and confirmDeletePreferences onward untouched.
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
    injectCoCosConfigModuleAdapter(instance, coCosConfigModuleAdapterProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    // Calling injectMembers again on the same fragment overwrites every field with a freshly
    // resolved value, including this dispatcher. Code holding the old references keeps using them.
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectAutoUploadPermissionLauncher(instance, autoUploadPermissionLauncherProvider.get());
    injectSwipeToUpsellHelper(instance, swipeToUpsellHelperProvider.get());
    injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactoryProvider.get());
    injectSpotlightControllerViewModelFactory(instance, spotlightControllerViewModelFactoryProvider.get());
    // Last step of injection. When this line returns, all seventeen fragment fields have been
    // written from their providers during this call.
    injectBannerAdProvider(instance, bannerAdProvider.get());
  }

  /**
   * Assigns the fragment field directly, so contactBadgeHelper in MailListFragment must not be
   * private for this class in the same package to reach it. The annotation's string names the
   * field this setter writes, so it has to change with any rename of that field.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(MailListFragment instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  /**
   * Like every static setter here, this can be called on its own to set a single field without
   * touching the others or calling any provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.mailTimeFormatter")
  public static void injectMailTimeFormatter(MailListFragment instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.attachmentsPreviewMailListPreferences")
  public static void injectAttachmentsPreviewMailListPreferences(MailListFragment instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(MailListFragment instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.featureManagerModuleAdapter")
  public static void injectFeatureManagerModuleAdapter(MailListFragment instance,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.coCosConfigModuleAdapter")
  public static void injectCoCosConfigModuleAdapter(MailListFragment instance,
      CoCosConfigModuleAdapter coCosConfigModuleAdapter) {
    instance.coCosConfigModuleAdapter = coCosConfigModuleAdapter;
  }

  /**
   * Takes the value as given, including null, with no check. The same holds for every setter in
   * this class, so a null only surfaces when the fragment later uses the field.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.trackerHelper")
  public static void injectTrackerHelper(MailListFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.confirmDeletePreferences")
  public static void injectConfirmDeletePreferences(MailListFragment instance,
      ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  /**
   * Stores whatever CoroutineDispatcher the provider yielded. The fragment's backgroundDispatcher
   * field is typed to the abstract dispatcher, so any concrete dispatcher the graph supplies fits.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.backgroundDispatcher")
  public static void injectBackgroundDispatcher(MailListFragment instance,
      CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.oneInboxTextProvider")
  public static void injectOneInboxTextProvider(MailListFragment instance,
      OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(MailListFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  /**
   * The fragment field is named addressParser and typed AddressParser from the draft sync helper
   * package. A second AddressParser type elsewhere would need its own import change here, because
   * the annotation string and the parameter type must agree with the fragment field.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.addressParser")
  public static void injectAddressParser(MailListFragment instance, AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.autoUploadPermissionLauncher")
  public static void injectAutoUploadPermissionLauncher(MailListFragment instance,
      AutoUploadPermissionLauncher autoUploadPermissionLauncher) {
    instance.autoUploadPermissionLauncher = autoUploadPermissionLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.swipeToUpsellHelper")
  public static void injectSwipeToUpsellHelper(MailListFragment instance,
      SwipeToUpsellHelper swipeToUpsellHelper) {
    instance.swipeToUpsellHelper = swipeToUpsellHelper;
  }

  /**
   * Supplies the factory object, not a view model. The fragment holds the factory and decides
   * itself when to build the view model from it.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.looksDropDownAppBarViewModelFactory")
  public static void injectLooksDropDownAppBarViewModelFactory(MailListFragment instance,
      LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory) {
    instance.looksDropDownAppBarViewModelFactory = looksDropDownAppBarViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.spotlightControllerViewModelFactory")
  public static void injectSpotlightControllerViewModelFactory(MailListFragment instance,
      SpotlightControllerViewModelFactory spotlightControllerViewModelFactory) {
    instance.spotlightControllerViewModelFactory = spotlightControllerViewModelFactory;
  }

  /**
   * Last of the setters. Adding an injected field means adding a provider field, a matching
   * constructor and create parameter in the same position, a setter like this one, and a call in
   * injectMembers. The order of those calls sets when the new value is resolved relative to the
   * others.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragment.bannerAdProvider")
  public static void injectBannerAdProvider(MailListFragment instance,
      BannerAdProvider bannerAdProvider) {
    // Assignment is a plain field write with no synchronization. If a fragment is filled from one
    // thread and read on another, visibility depends on the caller's own ordering, not on anything
    // in this class.
    instance.bannerAdProvider = bannerAdProvider;
  }
}
