/*
 * Tells where an image to display comes from: a local file or a network URL.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import java.io.File

sealed interface DisplayImageSource {
    data class Local(val file: File) : DisplayImageSource
    data class Network(val url: String) : DisplayImageSource
}
