package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each FeatureEnum to its Feature implementation.
 */
public final class FeatureProvider {

    /**
     * FeatureManager reads this map directly and gets null for any FeatureEnum without an entry,
     * which makes that feature count as disabled.
     */
    public final HashMap<FeatureEnum, Feature> featureMap;

    /**
     * Constructor.
     *
     * @param context                      context
     * @param featuresConfigBlock          the block with the remoteconfig values
     * @param swipe2UpsellConfigBlock      the config block for Swipe2Upsell
     * @param swipe2UpsellDebugPreferences shared preferences for the Swipe2Upsell debugging
     * @param helpAndFeedbackConfig        the help and feedback config
     * @param mailCategoryFeatureConfig    the mail category notification config
     * @param featuresFromConfig           features provided by dependency injection
     */
    public FeatureProvider(
            Context context,
            FeaturesConfigBlock featuresConfigBlock,
            Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
            Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences,
            HelpAndFeedbackConfig helpAndFeedbackConfig,
            MailCategoryNotificationConfig mailCategoryFeatureConfig,
            Map<FeatureEnum, Feature> featuresFromConfig) {
        // Each provider instance builds its own map, so the entries below are never shared between
        // instances.
        this.featureMap = new HashMap<>();

        // Any key put below can be replaced later: if featuresFromConfig also maps
        // HIGHLIGHT_MODULE, its Feature replaces the HighlightModuleFeature built here.
        SmartInboxTrackAndTraceParcelTrackingFeature trackAndTraceFeature =
                new SmartInboxTrackAndTraceParcelTrackingFeature();
        featureMap.put(FeatureEnum.TNT_PARCEL_TRACKING, trackAndTraceFeature);

        // This is the only built-in feature that needs a Context and debug preferences in addition
        // to its config block.
        Swipe2UpsellFeature swipe2UpsellFeature =
                new Swipe2UpsellFeature(swipe2UpsellConfigBlock, swipe2UpsellDebugPreferences, context);
        featureMap.put(FeatureEnum.SWIPE_2_UPSELL, swipe2UpsellFeature);

        HighlightModuleFeature highlightModuleFeature = new HighlightModuleFeature(featuresConfigBlock);
        featureMap.put(FeatureEnum.HIGHLIGHT_MODULE, highlightModuleFeature);

        // The highlight module, breaking news and FedCM features all read from the same
        // featuresConfigBlock.
        BreakingNewsAlwaysSubscribed breakingNewsFeature = new BreakingNewsAlwaysSubscribed(featuresConfigBlock);
        featureMap.put(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED, breakingNewsFeature);

        HotlineAccessFeature hotlineAccessFeature = new HotlineAccessFeature(helpAndFeedbackConfig);
        featureMap.put(FeatureEnum.HOTLINE_ACCESS, hotlineAccessFeature);

        MailCategoryNotificationFeature mailCategoryNotificationFeature =
                new MailCategoryNotificationFeature(mailCategoryFeatureConfig);
        featureMap.put(FeatureEnum.MAIL_CATEGORY_NOTIFICATION, mailCategoryNotificationFeature);

        FedCMFeature fedCMFeature =
                new FedCMFeature(featuresConfigBlock);
        featureMap.put(FeatureEnum.FEDCM, fedCMFeature);

        // features provided via DI, added last so they take precedence
        featureMap.putAll(featuresFromConfig);

    }
}
