/*
 * Defines the parcelable screen modes of mail search: a general search carrying any SearchMode, a
 * search limited to normal mode, and a fixed orders screen. Search and NormalSearchOnly compare by
 * their mode value, so two instances built from equal modes are equal and hash alike.
 */
package com.meltarix.portal.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SearchMailScreenMode : Parcelable {
    /**
     * True only for Search holding a Smart mode; NormalSearchOnly and Orders always give false.
     */
    val isSmartSearch: Boolean get() = this is Search && mode is SearchMode.Smart

    @Parcelize
    class Search(val mode: SearchMode = SearchMode.Normal()) : SearchMailScreenMode {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Search) return false

            if (mode != other.mode) return false

            return true
        }

        override fun hashCode(): Int = mode.hashCode()

        override fun toString(): String = "Search(mode=$mode)"
    }

    @Parcelize
    class NormalSearchOnly(val mode: SearchMode.Normal = SearchMode.Normal()) : SearchMailScreenMode {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NormalSearchOnly) return false

            if (mode != other.mode) return false

            return true
        }

        override fun hashCode(): Int = mode.hashCode()

        override fun toString(): String = "NormalSearchOnly(mode=$mode)"
    }

    @Parcelize
    data object Orders : SearchMailScreenMode
}
