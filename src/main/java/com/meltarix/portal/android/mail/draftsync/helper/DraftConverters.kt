/*
 * Declares an empty class with no members or behavior.
 */
package com.meltarix.portal.android.mail.draftsync.helper

class DraftConverters {
}
