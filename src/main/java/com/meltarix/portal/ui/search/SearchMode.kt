/*
 * Models the two parcelable search modes: normal, with a state and query text, and smart, with
 * only a state. Each defaults to its Initial state, and normal also defaults to an empty query.
 * Both use value equality over all their fields.
 */
package com.meltarix.portal.ui.search

import android.os.Parcelable
import com.meltarix.portal.model.NormalSearchState
import com.meltarix.portal.model.SmartSearchState
import kotlinx.parcelize.Parcelize

sealed interface SearchMode : Parcelable {
    @Parcelize
    class Normal(val state: NormalSearchState = NormalSearchState.Initial, val query: String = "") : SearchMode {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Normal) return false

            if (state != other.state) return false
            if (query != other.query) return false

            return true
        }

        /**
         * Combines the state and query hashes with the multiplier 31, so Normal instances with
         * equal state and query always hash alike, as equals requires.
         */
        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + query.hashCode()
            return result
        }

        override fun toString(): String = "Normal(state=$state, query=$query)"
    }

    @Parcelize
    class Smart(val state: SmartSearchState = SmartSearchState.Initial) : SearchMode {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Smart) return false

            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int = state.hashCode()

        override fun toString(): String = "Smart(state=$state)"
    }
}
