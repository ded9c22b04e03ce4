/*
 * Runtime-retained marker annotation for the same targets as the other client markers, with no
 * members.
 */
package com.meltarix.portal.android.lib.network

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
)
@MustBeDocumented
annotation class StandardHttpClient
