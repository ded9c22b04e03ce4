/*
 * Shows up to four lines of folder details (name, expiry, subfolder count and sync status) inside
 * one ConstraintLayout whose children come from a layout inflated in the constructor. Callers set
 * each line's text and visibility separately. The expiry, subfolder and sync setters pass their
 * text through getSpannableStringForText, so the label before the colon and the value after it get
 * two different theme colors. The name is set as plain text.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.looks.R
import com.meltarix.portal.mail.R as AppR

class FolderManagementItemFolderTextView : ConstraintLayout {

    private val folderName: MaterialTextView by lazyBindView(AppR.id.foldername)
    private val expireDays: MaterialTextView by lazyBindView(AppR.id.folder_expire_days)
    private val subfolders: MaterialTextView by lazyBindView(AppR.id.subfolders)
    private val syncText: MaterialTextView by lazyBindView(AppR.id.sync_text)

    // colors the label up to and including the first ":" differently from the value after it
    fun getSpannableStringForText(text: String): SpannableString {
        return SpannableString(text).apply {
            // indexOf returns -1 when there is no colon, which makes this 0, so the first span is
            // empty and the whole text takes the second color. For "Sync: on" the colon is at 4,
            // so 0..5 covers "Sync:" and 5..8 covers " on".
            val separatorIndex = indexOf(":") + 1
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.C_L45, context.theme)),
                0,
                separatorIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.C_L15, context.theme)),
                separatorIndex,
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    fun setExpireDaysText(text: String) = expireDays.setText(getSpannableStringForText(text))

    fun setExpireDaysVisibility(visibility: Int) { expireDays.visibility = visibility }
    fun setFolderNameText(text: String) { folderName.text = text }
    fun setSubfolderText(text: String) { subfolders.text = getSpannableStringForText(text) }
    fun setSubfolderVisibility(visible: Int) { subfolders.visibility = visible }
    fun setSyncText(text: String) { syncText.text = getSpannableStringForText(text) }
    fun setSyncVisibility(visibility: Int) { syncText.visibility = visibility }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the inflated views directly as children of this
        // layout.
        inflater.inflate(AppR.layout.folder_management_item_information_text_view, this)
    }
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
}
