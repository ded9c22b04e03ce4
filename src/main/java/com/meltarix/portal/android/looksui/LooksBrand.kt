/*
 * Resolves which brand the app runs as, with getBrand computing it once through determineBrand and
 * caching it in the companion for the rest of the process. determineBrand returns preview_brand in
 * inspection mode, otherwise the first map entry, in declared order, whose key occurs in the
 * package name.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

@Immutable
enum class LooksBrand {
    GMX,
    WEBDE,
    MAILCOM,
    EUE;

    companion object {
        private lateinit var currentBrand: LooksBrand

        @Composable
        fun getBrand(): LooksBrand {
            if (!::currentBrand.isInitialized) {
                currentBrand = determineBrand()
            }
            return currentBrand
        }

        @Composable
        fun determineBrand(): LooksBrand = if (LocalInspectionMode.current) {
            preview_brand
        } else {
            // A package name with no matching key makes first() throw NoSuchElementException, and
            // one matching several keys, such as "com.mail.gmx", resolves to GMX because "gmx" is
            // tried first.
            mapOf(
                "gmx" to GMX,
                "web" to WEBDE,
                "eue" to EUE,
                "mailcom" to MAILCOM,
                "com.mail" to MAILCOM,
            ).entries.first { LocalContext.current.packageName.contains(it.key) }.value
        }
    }
}
