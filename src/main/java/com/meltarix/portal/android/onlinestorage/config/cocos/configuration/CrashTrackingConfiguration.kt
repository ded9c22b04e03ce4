package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

/**
 * The app settings' crash tracking section. Nothing reads its values; the mapper skips them.
 */
class CrashTrackingConfiguration
