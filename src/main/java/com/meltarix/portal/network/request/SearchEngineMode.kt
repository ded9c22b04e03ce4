package com.meltarix.portal.network.request

enum class SearchEngineMode(val mode: String) {
    QUICK("quick"),
    DEFAULT("default")
}
