package com.meltarix.portal.android.lib.network

/**
 * Marker annotation for HTTP clients.
 * Check [StandardHttpClient] or [NoRedirectHttpClient] for details
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
)
/**
 * RUNTIME retention keeps this qualifier readable through reflection while the app runs.
 */
@MustBeDocumented
annotation class BasicHttpClient
