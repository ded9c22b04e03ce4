/*
 * Injects seven fields of an existing AdvertisementHelper for Dagger: ad network factory, account
 * preferences, mail application, application helper, consent status provider, tracker and feature
 * manager. create and the constructor only store providers. injectMembers resolves them one by one
 * and hands each value to a static inject method that assigns the field directly. The static
 * methods also let generated code set a single field on its own. None of the values are read here;
 * the injector only assigns them.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementHelper_MembersInjector implements MembersInjector<AdvertisementHelper> {
  private final Provider<AdNetworkFactory> adNetworkFactoryProvider;

  // This provider supplies Preferences for the field named accountPreferences, so its name carries
  // the field's prefix rather than the type's.
  private final Provider<Preferences> accountPreferencesProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  // Named after the injected field consentStatusProvider, so unlike the others it gets no extra
  // Provider suffix, though it holds a Provider of ConsentStatusProvider.
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public AdvertisementHelper_MembersInjector(Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.adNetworkFactoryProvider = adNetworkFactoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Returns the injector typed as MembersInjector; no provider is resolved until injectMembers
  // runs.
  public static MembersInjector<AdvertisementHelper> create(
      Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new AdvertisementHelper_MembersInjector(adNetworkFactoryProvider, accountPreferencesProvider, mailApplicationProvider, applicationHelperProvider, consentStatusProvider, trackerProvider, featureManagerProvider);
  }

  // The order is fixed and matches the constructor parameters. If a provider throws, fields
  // assigned before it keep their new values and the rest stay as they were. Calling again on the
  // same instance overwrites all seven with fresh provider results.
  @Override
  public void injectMembers(AdvertisementHelper instance) {
    injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
    injectMailApplication(instance, mailApplicationProvider.get());
    injectApplicationHelper(instance, applicationHelperProvider.get());
    injectConsentStatusProvider(instance, consentStatusProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // The annotation records which field this method writes; the assignment accepts any value, null
  // included.
  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.adNetworkFactory")
  public static void injectAdNetworkFactory(AdvertisementHelper instance,
      AdNetworkFactory adNetworkFactory) {
    instance.adNetworkFactory = adNetworkFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.accountPreferences")
  public static void injectAccountPreferences(AdvertisementHelper instance,
      Preferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.mailApplication")
  public static void injectMailApplication(AdvertisementHelper instance,
      MailApplication mailApplication) {
    instance.mailApplication = mailApplication;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.applicationHelper")
  public static void injectApplicationHelper(AdvertisementHelper instance,
      ApplicationHelper applicationHelper) {
    instance.applicationHelper = applicationHelper;
  }

  // The parameter and the field share the name consentStatusProvider but hold a
  // ConsentStatusProvider value, not a javax.inject Provider.
  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.consentStatusProvider")
  public static void injectConsentStatusProvider(AdvertisementHelper instance,
      ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.tracker")
  public static void injectTracker(AdvertisementHelper instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Written last, so this field is still unset whenever an earlier provider in injectMembers
  // fails.
  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.featureManager")
  public static void injectFeatureManager(AdvertisementHelper instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
