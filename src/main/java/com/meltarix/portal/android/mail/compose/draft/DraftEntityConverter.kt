/*
 * Declares an empty class with no members or state.
 */
package com.meltarix.portal.android.mail.compose.draft

class DraftEntityConverter
