package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The traffic control section of the remote configuration. The blocks that persist it read no values of
 * their own yet, so unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TrafficControlJson
