/*
 * Pairs styled legal footnote text with an optional contract link URL.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import androidx.compose.ui.text.AnnotatedString

data class LegalInfo(val text: AnnotatedString, val contractUrl: String?)
