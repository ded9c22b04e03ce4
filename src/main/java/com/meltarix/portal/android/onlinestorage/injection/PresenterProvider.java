/*
 * Marked deprecated and declares no members, so it provides nothing.
 */
package com.meltarix.portal.android.onlinestorage.injection;

@Deprecated
public final class PresenterProvider {
}
