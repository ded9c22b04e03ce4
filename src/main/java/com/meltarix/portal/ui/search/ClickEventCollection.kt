/*
 * Subscribes a ClickEventCollector to the compose view model's click events; collectEvents
 * suspends for as long as that collection runs.
 */
package com.meltarix.portal.ui.search

internal class ClickEventCollection(
    private val activity: SearchMailActivity
) {
    suspend fun collectEvents() {
        with(activity) {
            with(mailListComposeViewModel) {
                clickEvents.collect(ClickEventCollector(this@ClickEventCollection.activity))
            }
        }
    }
}
