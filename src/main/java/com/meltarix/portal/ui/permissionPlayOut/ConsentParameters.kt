/*
 * Bundles the values sent for a consent request into one Serializable object. Subclasses cannot
 * call the private primary constructor, so they must pass a BaseParameters, which the secondary
 * constructor unpacks into the twelve properties. The email getter is given the JSON name
 * customer_email, while the other properties keep their Kotlin names.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Email is open, so a subclass may override it, and that override is what the annotated getter
 * returns.
 */
abstract class ConsentParameters private constructor(
    @get:JsonProperty("customer_email") open val email: String,

    @JsonInclude(JsonInclude.Include.NON_NULL) val mobileAppPurchase: Boolean?,
    val mobileAppPurchaseUrl: String,
    val uaId: String,
    val euconsent: String,
    val appEnvironment: String,
    val nativeAppName: String,
    val nativeAppVersion: String,
    val applicationArea: String,
    val brand: String,
    val abrand: String,
    val addressCountry: String
) : Serializable {

    /**
     * Carries the same twelve values as the outer class, so they can be built, compared and copied
     * before a subclass is created.
     */
    data class BaseParameters(
        val email: String,
        val mobileAppPurchase: Boolean?,
        val mobileAppPurchaseUrl: String,
        val uaId: String,
        val euconsent: String,
        val appEnvironment: String,
        val nativeAppName: String,
        val nativeAppVersion: String,
        val applicationArea: String,
        val brand: String,
        val abrand: String,
        val addressCountry: String
    ) : Serializable

    /**
     * Arguments are passed by position, and most of them are Strings, so swapping two of them
     * still compiles but fills the wrong properties.
     */
    constructor(
        baseParameters: BaseParameters
    ) : this(
        baseParameters.email,
        baseParameters.mobileAppPurchase,
        baseParameters.mobileAppPurchaseUrl,
        baseParameters.uaId,
        baseParameters.euconsent,
        baseParameters.appEnvironment,
        baseParameters.nativeAppName,
        baseParameters.nativeAppVersion,
        baseParameters.applicationArea,
        baseParameters.brand,
        baseParameters.abrand,
        baseParameters.addressCountry
    )
}
