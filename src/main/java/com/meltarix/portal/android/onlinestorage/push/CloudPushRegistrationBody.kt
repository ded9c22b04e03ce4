/*
 * Jackson serializes this JSON body for the push registration request, and each JsonGetter sets
 * the key of its property.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonGetter

data class CloudPushRegistrationBody(
    @get:JsonGetter("pushReceiverURN") val pushReceiverURN: String,
    @get:JsonGetter("clientId") val clientId: String,
    // serviceId is the OSId
    @get:JsonGetter("serviceId") val serviceId: String,
    @get:JsonGetter("applicationType") val applicationType: String
)
