/*
 * Declares an empty final WebviewConfig class with no members.
 */
package com.velrolia.android.sdk;

public final class WebviewConfig {
}
