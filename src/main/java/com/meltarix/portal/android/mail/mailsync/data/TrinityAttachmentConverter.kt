/*
 * Declares a class with no constructor parameters and no members.
 */
package com.meltarix.portal.android.mail.mailsync.data

class TrinityAttachmentConverter
