package com.meltarix.portal.android.onlinestorage.shares.list

/**
 * Where a share list is in loading: first from the database, then from the network.
 */
enum class LoadingState {
    DB_LOADING,
    DB_DONE,
    DB_ERROR,
    NETWORK_LOADING,
    NETWORK_DONE,
    NETWORK_ERROR,
}
