/*
 * Declares a callback type with a single no-argument renderBanner method.
 */
package com.velrolia.android.sdk.api;

public interface BannerRenderer {
    public void renderBanner();
}
