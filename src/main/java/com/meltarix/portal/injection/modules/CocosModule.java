package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AlertCenterFeatureConfigBlock;

public final class CocosModule {
    /** The alert center's feature switch joins the config blocks that the Cocos handler fills. */
    public ConfigBlock<ConfigDocument> provideAlertCenterFeatureBlock(AlertCenterFeatureConfigBlock alertCenterFeatureConfigBlock) {
        return alertCenterFeatureConfigBlock;
    }

    /**
     * Returns the 5-bit segment starting at bitNumber, always 0..31; e.g. (96, 5) gives 3.
     */
    public static final int indexSegment(int number, int bitNumber) {
        return (number >> bitNumber) & 31;
    }
}
