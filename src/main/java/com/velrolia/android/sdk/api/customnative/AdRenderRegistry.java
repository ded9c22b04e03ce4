/*
 * Holds one process-wide registry whose rendererMap maps string keys to BannerRenderer instances;
 * the private constructor makes instance the only registry.
 */
package com.velrolia.android.sdk.api.customnative;

import com.velrolia.android.sdk.api.BannerRenderer;

import java.util.HashMap;

public final class AdRenderRegistry {
    public static final AdRenderRegistry instance = new AdRenderRegistry();
    public final HashMap<String, BannerRenderer> rendererMap;

    private AdRenderRegistry() {
        rendererMap = new HashMap<String, BannerRenderer>();
    }
}
