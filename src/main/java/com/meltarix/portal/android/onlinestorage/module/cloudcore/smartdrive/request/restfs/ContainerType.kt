package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

/**
 * The kind of container that CreateContainerOperation creates: a plain folder or a moments folder.
 */
enum class ContainerType {
    Regular,
    Moments
}
