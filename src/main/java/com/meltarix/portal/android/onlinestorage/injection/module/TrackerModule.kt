package com.meltarix.portal.android.onlinestorage.injection.module

/**
 * Has no body or members, so it provides and holds nothing.
 */
class TrackerModule
