package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

/**
 * What a resource list shows. AbstractResourceContainerFragment switches on the ordinal, so the
 * order is fixed: loading, empty, loaded, refreshing from the server (views stay), failure.
 */
enum class ContentState {
    LOADING_FROM_DB,
    EMPTY,
    LOADED,
    LOADING_FROM_SERVER,
    FAILURE
}
