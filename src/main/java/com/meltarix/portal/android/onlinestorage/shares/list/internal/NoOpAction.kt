package com.meltarix.portal.android.onlinestorage.shares.list.internal

// Action that does nothing
class NoOpAction : Function0<Unit> {

    /**
     * Fills a required callback where no action is wanted.
     */
    override fun invoke() {
    }
}
