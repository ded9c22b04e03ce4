package com.meltarix.portal.news

import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments

/**
 * Creates a new [Fragments] instance for the news module on every call.
 */
class NewsModuleFragmentsProvider {
    companion object {
        /**
         * Callers that need one shared instance must keep the returned object themselves.
         */
        fun getFragments(): Fragments {
            return NewsModuleFragmentsImpl()
        }
    }
}
