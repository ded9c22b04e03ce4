package com.meltarix.portal.util.logging

/**
 * Callers can call plant() unconditionally, and logging stays unchanged.
 */
internal object TimberDebugTree {

    /**
     * Plants no tree in this build.
     */
    @JvmStatic
    fun plant() {
    }
}
