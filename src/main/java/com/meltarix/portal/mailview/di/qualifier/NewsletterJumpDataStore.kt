package com.meltarix.portal.mailview.di.qualifier

import javax.inject.Qualifier

/**
 * Marks the preferences DataStore that holds the newsletter jump configuration.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NewsletterJumpDataStore
