/*
 * Declares a suspend lookup that returns serializable targeting data for an ad unit and ad index.
 */
package com.meltarix.portal.android.mail.advertising.domain.port

import java.io.Serializable

interface AdManagerBuilderExtensionInterface {
    suspend fun getTargetMap(adUnitId: String, adIndex: String): Serializable?
}
