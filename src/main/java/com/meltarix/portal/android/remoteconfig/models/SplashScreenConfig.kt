/*
 * Holds the splash screen settings read under the Jackson root name SplashScreen: a greetings
 * switch, an optional minimum display time, three from/to window pairs and per-language greeting
 * texts. Its companion supplies per-brand fallback values.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("SplashScreen")
data class SplashScreenConfig(
    val areGreetingsEnabled: Boolean = false,
    val minimumDisplayDurationMs: Long? = null,
    val morningFrom: String? = null,
    val morningTo: String? = null,
    val dayFrom: String? = null,
    val dayTo: String? = null,
    val eveningFrom: String? = null,
    val eveningTo: String? = null,
    val greetingDeMorning: String? = null,
    val greetingDeDay: String? = null,
    val greetingDeEvening: String? = null,
    val greetingEnMorning: String? = null,
    val greetingEnDay: String? = null,
    val greetingEnEvening: String? = null,
    val greetingFrMorning: String? = null,
    val greetingFrDay: String? = null,
    val greetingFrEvening: String? = null,
    val greetingEsMorning: String? = null,
    val greetingEsDay: String? = null,
    val greetingEsEvening: String? = null,
) : AppConfig {

    /**
     * Every brand falls back to the all-default instance, so greetings stay off and every window,
     * duration and text stays null unless remote values supply them.
     */
    companion object : AppBrandConfigFactory<SplashScreenConfig> {
        override fun default() = SplashScreenConfig()
        override fun webde() = default()
        override fun gmx() = default()
        override fun eue() = default()
        override fun mailcom() = default()
    }
}
