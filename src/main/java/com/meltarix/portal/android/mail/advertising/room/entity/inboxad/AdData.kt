/*
 * Declares an interface with no members, so implementing types share one common type.
 */
package com.meltarix.portal.android.mail.advertising.room.entity.inboxad

interface AdData
