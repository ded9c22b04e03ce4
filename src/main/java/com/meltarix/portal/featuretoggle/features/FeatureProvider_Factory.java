/*
 * Dagger factory that assembles a FeatureProvider from seven providers and one map factory. get()
 * resolves each dependency in turn, including Preferences, which it resolves but never passes on.
 * It then hands the rest to the FeatureProvider constructor. There the built-in Feature objects
 * are put into the map first, and the injected map is merged over them. The factory keeps no
 * instance between calls, so each get() builds a new FeatureProvider with a freshly resolved
 * dependency set.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

import dagger.internal.Factory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class FeatureProvider_Factory implements Factory<FeatureProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  public final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  public final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  public final Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider;

  public final Provider<MailCategoryNotificationConfig> mailCategoryFeatureConfigProvider;

  public final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the injected FeatureEnum-to-Feature map. The FeatureProvider constructor merges it in
   * with putAll after its built-in entries, so an entry here replaces any built-in feature with
   * the same key.
   */
  public final MapFactory<FeatureEnum, Feature> featuresFromConfigProvider;

  public FeatureProvider_Factory(
      Provider<Context> contextProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider,
      Provider<MailCategoryNotificationConfig> mailCategoryFeatureConfigProvider,
      Provider<Preferences> preferencesProvider,
      MapFactory<FeatureEnum, Feature> featuresFromConfigProvider) {
    this.contextProvider = contextProvider;
    this.featuresConfigBlockProvider = featuresConfigBlockProvider;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
    this.helpAndFeedbackConfigProvider = helpAndFeedbackConfigProvider;
    this.mailCategoryFeatureConfigProvider = mailCategoryFeatureConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.featuresFromConfigProvider = featuresFromConfigProvider;
  }

  /**
   * Pulls every provider once per call and in a fixed order. A provider that creates objects
   * therefore runs its creation logic on each get(), even when its value is dropped, as
   * Preferences is.
   */
  @Override
  public FeatureProvider get() {
    Context context = contextProvider.get();
    FeaturesConfigBlock featuresConfigBlock = featuresConfigBlockProvider.get();
    Swipe2UpsellConfigBlock swipe2UpsellConfigBlock = swipe2UpsellConfigBlockProvider.get();
    Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences = swipe2UpsellDebugPreferencesProvider.get();
    HelpAndFeedbackConfig helpAndFeedbackConfig = helpAndFeedbackConfigProvider.get();
    MailCategoryNotificationConfig mailCategoryFeatureConfig = mailCategoryFeatureConfigProvider.get();
    // resolved but not passed on to the FeatureProvider
    preferencesProvider.get();
    // If this map holds, say, a HOTLINE_ACCESS entry, that Feature wins over the
    // HotlineAccessFeature built inside the constructor.
    Map<FeatureEnum, Feature> featuresFromConfig = featuresFromConfigProvider.get();
    return new FeatureProvider(
        context,
        featuresConfigBlock,
        swipe2UpsellConfigBlock,
        swipe2UpsellDebugPreferences,
        helpAndFeedbackConfig,
        mailCategoryFeatureConfig,
        featuresFromConfig);
  }
}
