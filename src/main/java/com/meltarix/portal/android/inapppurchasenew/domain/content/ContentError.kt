/*
 * Failure kinds a content load can report, as three singleton objects.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.content

sealed interface ContentError {
    data object NoProducts : ContentError
    data object ExceptionThrown : ContentError
    data object Generic : ContentError
}
