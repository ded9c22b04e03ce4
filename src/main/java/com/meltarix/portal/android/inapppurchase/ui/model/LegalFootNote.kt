/*
 * A legal footnote is either a local contract URL or remote legal text, and both may be null.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

sealed interface LegalFootNote {
    @JvmInline
    value class Local(val contractUrl: String?) : LegalFootNote

    @JvmInline
    value class Remote(val legalText: String?) : LegalFootNote
}
