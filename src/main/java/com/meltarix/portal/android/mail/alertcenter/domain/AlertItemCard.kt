/*
 * Serializable record holding everything one alert card displays.
 */
package com.meltarix.portal.android.mail.alertcenter.domain

import java.io.Serializable

/**
 * category defaults to empty; ctaText defaults to empty but also accepts null.
 */
data class AlertItemCard(
    val name: String,
    val title: String,
    val text: String,
    val ctaText: String? = "",
    val date: String,
    val priority: Int,
    val state: AlertState,
    val target: String,
    val category: String = ""
) : Serializable
