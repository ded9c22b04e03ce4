/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.velrolia.android.sdk;

public final class Assets {
}
