/*
 * Marker annotation kept only in source, so it is absent from compiled classes.
 */
package com.meltarix.portal.android.mail.commons.util

@Retention(AnnotationRetention.SOURCE)
annotation class ThemeSetting
