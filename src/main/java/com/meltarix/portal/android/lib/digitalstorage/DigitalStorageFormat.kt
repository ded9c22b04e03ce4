/*
 * Wraps a DigitalStorage value as the quota display format.
 */
package com.meltarix.portal.android.lib.digitalstorage

sealed interface DigitalStorageFormat {
    val storage: DigitalStorage

    data class Quota(override val storage: DigitalStorage) : DigitalStorageFormat
}
