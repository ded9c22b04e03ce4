package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.meta

/** Central registry that maps ad UUIDs to the [MetaAdViewState] that currently owns the view. */
object MetaAdViewStateCache {
    val states = linkedMapOf<String, MetaAdViewState>()

    /**
     * Removes only while viewState still owns uuid, so a stale state cannot evict a newer owner.
     */
    fun remove(uuid: String, viewState: MetaAdViewState) {
        if (states[uuid] === viewState) {
            states.remove(uuid)
        }
    }
}
