/*
 * A closed set of floating action button outcomes: create file, share, or none.
 */
package com.meltarix.portal.android.onlinestorage.homescreen.fab

sealed interface FabAction {
    data object OnCreateFileClick : FabAction
    data object OnShareClick : FabAction
    data object None : FabAction
}
