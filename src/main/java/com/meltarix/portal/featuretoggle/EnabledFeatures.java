/*
 * Supplies the list of enabled feature toggles by taking the list the base class returns and
 * appending ten more toggles to it in a fixed order.
 */
package com.meltarix.portal.featuretoggle;

import java.util.List;

public class EnabledFeatures extends BaseEnabledFeatures {
    @Override
    public List<FeatureEnum> getFeatures() {
        // The base list is extended in place and that same object is returned, so the base toggles
        // come first.
        List<FeatureEnum> featureEnums = super.getFeatures();
        featureEnums.add(FeatureEnum.SWIPE_2_UPSELL);
        featureEnums.add(FeatureEnum.GOOGLE_INBOX_AD);
        featureEnums.add(FeatureEnum.HIGHLIGHT_MODULE);
        featureEnums.add(FeatureEnum.IAP_UPSELLING);
        featureEnums.add(FeatureEnum.IAP_FACADE_SERVICE);
        featureEnums.add(FeatureEnum.CRITEO_INBOX_AD);
        featureEnums.add(FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING);
        featureEnums.add(FeatureEnum.WEB_RELOGIN);
        featureEnums.add(FeatureEnum.WEB_LOGIN);
        featureEnums.add(FeatureEnum.SAVE_SCAN_TO_CLOUD);
        return featureEnums;
    }
}
