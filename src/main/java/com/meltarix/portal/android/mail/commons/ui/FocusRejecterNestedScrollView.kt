/*
 * Scroll view that drops any child focus request whose focused view implements the FocusRejecter
 * marker, skipping NestedScrollView's own handling, including its scroll toward the focused child.
 */
package com.meltarix.portal.android.mail.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

open class FocusRejecterNestedScrollView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This override is final, so subclasses cannot restore the default behaviour.
     */
    final override fun requestChildFocus(child: View, focused: View) {
        if (focused is FocusRejecter) {
            return
        }
        super.requestChildFocus(child, focused)
    }

    interface FocusRejecter
}
