/*
 * Parcelable text answer with a title and disclaimer flag, nested inside a successful smart search
 * state.
 */
package com.meltarix.portal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextualResponseState(
    val text: String,
    val title: String,
    val hasDisclaimer: Boolean
): Parcelable
