package com.meltarix.portal.android.onlinestorage.config

/**
 * Declares an internal class that has no state or behavior.
 */
internal class CloudTestGroupProvider {

}
