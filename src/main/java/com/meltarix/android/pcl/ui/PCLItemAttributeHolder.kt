/*
 * Turns one message plus caller-supplied colors into ready-to-bind item values. Texts, View
 * visibilities and text colors are each computed once at construction, so later changes to the
 * message are not reflected. The left button listener hands clicks to the view model's
 * actionButtonClick as FirstAction.
 */
package com.meltarix.android.pcl.ui

import android.text.TextUtils
import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Holds information about PCL item view related attributes .
 */
class PCLItemAttributeHolder(
    pclItemViewModel: PCLItemViewModel,
    val pclMessage: PCLMessage,
    val pclActionCallbackListener: PCLActionCallback,
    defaultColor: Int,
    highlightColor: Int,
    defaultTitleColor: Int,
    importantTitleColor: Int
) {
    val titleText: String? = pclMessage.headline
    val contentText: String? = pclMessage.text
    val imageUrl: String? = pclMessage.imageUrl
    val leftButtonText: String? = pclMessage.getFirstActionText()
    val rightButtonText: String? = pclMessage.getSecondActionText()
    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so either case hides
     * the view with GONE instead of leaving blank space.
     */
    val contentTextVisibility: Int = if (TextUtils.isEmpty(pclMessage.getText())) View.GONE else View.VISIBLE
    val leftButtonVisibility: Int =
        if (TextUtils.isEmpty(pclMessage.getFirstActionText())) View.GONE else View.VISIBLE
    val rightButtonVisibility: Int =
        if (TextUtils.isEmpty(pclMessage.getSecondActionText())) View.GONE else View.VISIBLE

    val newBadgeVisibility: Int = if (pclMessage.isShowNewBadge()) View.VISIBLE else View.GONE

    /**
     * A highlighted action gets highlightColor, otherwise defaultColor. The right button applies
     * the same rule with its own flag.
     */
    val leftButtonTextColor: Int = if (pclMessage.isFirstActionHighlight()) highlightColor else defaultColor
    val rightButtonTextColor: Int = if (pclMessage.isSecondActionHighlight()) highlightColor else defaultColor

    val titleTextColor: Int = if (pclMessage.isImportant()) importantTitleColor else defaultTitleColor

    val pclItemViewModel:PCLItemViewModel = pclItemViewModel

    fun getLeftButtonOnClickListener() = View.OnClickListener {
        pclItemViewModel.actionButtonClick(pclMessage, PclActionType.FirstAction)
    }
}
