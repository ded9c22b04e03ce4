package com.meltarix.portal.android.optin

import android.content.res.Resources
import android.os.Parcelable
import android.text.Spanned
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parcelize

/**
 * The texts and settings of an opt-in as OptInBuilder collected them: each text is a resource id
 * (-1 when unset) or a string (null when unset).
 */
@Parcelize
data class OptInData(
    val titleRes: Int,
    val title: String?,
    val messageRes: Int,
    val message: String?,
    val iconRes: Int,
    val linkTextRes: Int,
    val linkText: String?,
    val linkAddressRes: Int,
    val linkAddress: String?,
    val checkBoxTextRes: Int,
    val checkBoxText: String?,
    val checkBoxChecked: Boolean,
    val positiveButtonTextRes: Int,
    val positiveButtonText: String?,
    val negativeButtonTextRes: Int,
    val negativeButtonText: String?,
    val cancelable: Boolean,
) : Parcelable {

    /** True when a checkbox text or the checked state was given. */
    val isCheckBoxSet: Boolean
        get() = checkBoxTextRes >= 0 || checkBoxText != null || checkBoxChecked

    fun getTitleText(resources: Resources): String = text(resources, titleRes, title)

    fun getMessageText(resources: Resources): String = text(resources, messageRes, message)

    fun getCheckBoxText(resources: Resources): String = text(resources, checkBoxTextRes, checkBoxText)

    fun getPositiveButtonText(resources: Resources): String = text(resources, positiveButtonTextRes, positiveButtonText)

    fun getNegativeButtonText(resources: Resources): String = text(resources, negativeButtonTextRes, negativeButtonText)

    /** The link text as a link to the link address. */
    fun getLinkSpannedText(resources: Resources): Spanned {
        val address = TextUtils.htmlEncode(text(resources, linkAddressRes, linkAddress))
        val label = TextUtils.htmlEncode(text(resources, linkTextRes, linkText))
        return HtmlCompat.fromHtml("<a href=\"$address\">$label</a>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun text(resources: Resources, res: Int, string: String?): String =
        string ?: if (res >= 0) resources.getString(res) else ""
}
