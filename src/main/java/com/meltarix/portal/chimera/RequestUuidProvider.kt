/*
 * Supplies a fresh random UUID string on every call, for use in requests.
 */
package com.meltarix.portal.chimera

import java.util.UUID

class RequestUuidProvider {

    fun provideUuid(): String {
        return UUID.randomUUID().toString()
    }
}
