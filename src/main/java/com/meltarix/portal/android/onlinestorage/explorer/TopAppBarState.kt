/*
 * Value describing the explorer's top app bar. EMPTY is the blank root state with no selection.
 */
package com.meltarix.portal.android.onlinestorage.explorer

data class TopAppBarState(
    val title: String,
    val isRoot: Boolean,
    val hasSelection: Boolean
) {
    companion object {
        val EMPTY = TopAppBarState("", true, false)
    }

    /**
     * Subtitle of the top app bar; currently always null.
     */
    val subtitle: String? = null

    /**
     * Hand-written so that subtitle, which is declared in the body rather than the constructor,
     * takes part in equality. The generated data-class equals would ignore it.
     */
    @Suppress("ComplexCondition")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopAppBarState) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isRoot != other.isRoot) return false
        if (hasSelection != other.hasSelection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null subtitle hashes to 0 through Kotlin's hashCode extension on nullable values.
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + isRoot.hashCode()
        result = 31 * result + hasSelection.hashCode()
        return result
    }

    override fun toString(): String =
        "TopAppBarState(title=$title, subtitle=$subtitle, isRoot=$isRoot, hasSelection=$hasSelection)"
}
