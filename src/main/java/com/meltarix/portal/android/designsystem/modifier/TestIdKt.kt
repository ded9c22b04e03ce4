package com.meltarix.portal.android.designsystem.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Applies [tag] as test tag, also exposed to UIAutomator as resource-id.
 */
fun Modifier.testId(tag: String): Modifier =
    this.semantics {
        // Exposes test tags as resource-ids so UIAutomator can find this node by tag.
        testTagsAsResourceId = true
    }.testTag(tag)
