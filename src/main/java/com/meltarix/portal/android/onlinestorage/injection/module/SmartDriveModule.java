package com.meltarix.portal.android.onlinestorage.injection.module;

/**
 * Holds no state and defines no methods. Its factories take it as a constructor argument but do
 * not store it.
 */
public final class SmartDriveModule {
}
