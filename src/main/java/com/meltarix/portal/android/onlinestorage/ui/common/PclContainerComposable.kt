/*
 * Embeds a PclContainerFragment in Compose, always asking it to show the TIMELINE location's
 * message.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

@Composable
fun PclContainerComposable(modifier: Modifier) {
    val fragmentState = rememberFragmentState()
    // The argument value must match a PclLocation constant name, because the fragment parses it
    // with valueOf.
    AndroidFragment<PclContainerFragment>(
        modifier = modifier,
        fragmentState = fragmentState,
        arguments = bundleOf("pcl_location" to "TIMELINE"),
        onUpdate = { },
    )
}
