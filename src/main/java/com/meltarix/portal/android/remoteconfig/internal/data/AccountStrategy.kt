/*
 * Maps each account kind to the name of the storage file that holds its remote config.
 */
package com.meltarix.portal.android.remoteconfig.internal.data

internal sealed interface AccountStrategy {

    fun storageName(): String

    object Guest : AccountStrategy {
        override fun storageName(): String = STORAGE_NAME_GUEST
    }

    @JvmInline
    value class User(val uuid: String) : AccountStrategy {
        /**
         * For uuid "abc" this yields "abc_remoteconfig.json", which keeps each user's file apart
         * from the guest file.
         */
        override fun storageName(): String = "${uuid}_$STORAGE_NAME_GUEST"
    }
}

private const val STORAGE_NAME_GUEST = "remoteconfig.json"
