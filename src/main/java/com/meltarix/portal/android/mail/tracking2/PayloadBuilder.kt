/*
 * Builder contract: set adds a data source and returns the concrete DefaultPayloadBuilder so calls
 * can chain, then build produces the Payload.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.internal.builder.DefaultPayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource

interface PayloadBuilder {
    fun set(source: TrackingDataSource): DefaultPayloadBuilder
    fun build(): Payload
}
