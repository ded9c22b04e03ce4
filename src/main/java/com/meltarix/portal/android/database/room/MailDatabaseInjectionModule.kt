/*
 * Holds the application object and the database module adapter as public fields for callers that
 * build database dependencies.
 */
package com.meltarix.portal.android.database.room

import com.meltarix.portal.MailApplication
import com.meltarix.portal.database.MailDatabaseModuleAdapter

@Suppress("UtilityClassWithPublicConstructor")
class MailDatabaseInjectionModule(
    @JvmField val context: MailApplication,
    @JvmField val databaseModuleAdapter: MailDatabaseModuleAdapter
)
