package com.meltarix.portal.android.onlinestorage.network

/**
 * Declares no members, state or behaviour.
 */
class NetworkCommunicator
