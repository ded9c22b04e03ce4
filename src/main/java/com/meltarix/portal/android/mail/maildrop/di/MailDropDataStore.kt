/*
 * Annotation on MailDrop's DataStore provider, retained at runtime.
 */
package com.meltarix.portal.android.mail.maildrop.di

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
annotation class MailDropDataStore
