/*
 * Implements AditionBrowser with only a public, mutable Context field.
 */
package com.velrolia.android.sdk.browser;

import android.content.Context;

public final class AditionBrowserImpl implements AditionBrowser {

    public Context context;

}
