/*
 * Builds MailQuotaHelper objects for Dagger. The six providers passed in at construction are
 * stored, and each get() call pulls one value from each provider and hands them to newInstance,
 * which calls the MailQuotaHelper constructor. create is a static alternative to the constructor,
 * and newInstance can be called directly when the six dependencies are already at hand.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailQuotaHelper_Factory implements Factory<MailQuotaHelper> {
  // Providers are kept rather than their values, so each get() resolves its dependencies at call
  // time; whether a provider returns a shared object or a new one is decided by its own binding.
  private final Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider;

  private final Provider<MailQuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public MailQuotaHelper_Factory(
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider,
      Provider<MailQuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<Tracker> trackerProvider) {
    // No null check is made here, so a null provider only fails, with a NullPointerException, when
    // get() later calls it.
    this.mailQuotaUpsellPreferencesProvider = mailQuotaUpsellPreferencesProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MailQuotaHelper get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, preferences first and tracker last; this order only matters if
    // a provider has side effects.
    return newInstance(mailQuotaUpsellPreferencesProvider.get(), quotaNotificationBuilderProvider.get(), backgroundDispatcherProvider.get(), iapWrapperProvider.get(), featureManagerProvider.get(), trackerProvider.get());
  }

  public static MailQuotaHelper_Factory create(
      Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider,
      Provider<MailQuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new MailQuotaHelper_Factory(mailQuotaUpsellPreferencesProvider, quotaNotificationBuilderProvider, backgroundDispatcherProvider, iapWrapperProvider, featureManagerProvider, trackerProvider);
  }

  public static MailQuotaHelper newInstance(
      MailQuotaUpsellPreferences mailQuotaUpsellPreferences,
      MailQuotaNotificationBuilder quotaNotificationBuilder,
      CoroutineDispatcher backgroundDispatcher, IapWrapper iapWrapper,
      FeatureManager featureManager, Tracker tracker) {
    // Always creates a new MailQuotaHelper, and get() relies on it, so the argument order here
    // must stay in step with the MailQuotaHelper constructor's parameter order.
    return new MailQuotaHelper(mailQuotaUpsellPreferences, quotaNotificationBuilder, backgroundDispatcher, iapWrapper, featureManager, tracker);
  }
}
