package com.meltarix.portal.android.lib

/**
 * Exclude from jacoco report.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromJacocoGeneratedReport
