/*
 * Joins the account UUID and folder type with an underscore into one job key.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad

internal fun inboxAdJobKey(accountUuid: String, folderType: String) = "${accountUuid}_$folderType"
