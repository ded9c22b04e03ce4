/*
 * Jackson-bound model of one alert as received from the network, with a mapper to the domain card.
 * Jackson matches constructor parameters to JSON fields by their JsonProperty names.
 * toAlertItemCard copies the text fields as they are. It turns the epoch-millisecond timestamp
 * into a German-formatted date string and the state string into the domain alert state.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.alertcenter.data.utils.DateConvertor
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.domain.toAlertState

data class AlertItem(
    @param:JsonProperty("lastUpdated") val lastUpdated: Long,
    @param:JsonProperty("name") val name: String,
    @param:JsonProperty("title") val title: String,
    @param:JsonProperty("text") val text: String,
    @param:JsonProperty("ctaText") val ctaText: String? = "",
    @param:JsonProperty("target") val target: String,
    @param:JsonProperty("priority") val priority: Int,
    @param:JsonProperty("state") val state: String
) {
    fun toAlertItemCard(): AlertItemCard {
        return AlertItemCard(
            name = this.name,
            title = this.title,
            text = this.text,
            ctaText = this.ctaText,
            date = DateConvertor.toGermanDate(this.lastUpdated),
            priority = this.priority,
            state = this.state.toAlertState(),
            target = this.target
        )
    }
}
