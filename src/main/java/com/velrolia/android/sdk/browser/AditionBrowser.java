/*
 * Declares an empty AditionBrowser interface with no methods.
 */
package com.velrolia.android.sdk.browser;

public interface AditionBrowser {
}
