package com.meltarix.portal.android.lib.moduleintegrator.module;

import java.util.Map;

/**
 * The in-app purchase configuration of a module.
 */
public interface IAPConfig {
    /**
     * The module's configuration for the Cocos config service, or null when it has none.
     */
    <T> T getCocosConfig();

    /**
     * The products that the module gives for free, by product id.
     */
    <K> Map<String, K> getFreeProducts();
}
