/*
 * A ConstraintLayout that shows either an empty-folder state (a Lottie animation with a title and
 * subtitle) or a list of search suggestions. EmptyViewData is applied through setEmptyViewData.
 * The companion composable collects the suggestion flow and picks which of the two areas to show.
 * setupEmptyStateForSmartSearch hides the suggestions and shows the empty state only when data is
 * given, so both areas can end up hidden. The animation view's tag holds the last applied data, so
 * binding the same data again does not restart the animation.
 */
package com.meltarix.portal.mail.maillist.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.looks.lottie.applyColorFilters
import com.meltarix.portal.mail.maillist.databinding.FolderEmptyLayoutBinding
import com.meltarix.portal.mail.maillist.ui.search.SearchSuggestionActionsDelegate
import com.meltarix.portal.mail.maillist.ui.search.SuggestionListComposable
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView
import kotlinx.coroutines.flow.StateFlow

class MailListEmptyView : ConstraintLayout {

    /**
     * This initializer runs after the super call and before either constructor body, so both
     * bodies can already use the binding. The layout is inflated into this view.
     */
    val binding = FolderEmptyLayoutBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // A tap replays the animation only when it is idle, so repeated taps do not restart it
        // partway through.
        binding.folderEmptyLayoutImageView.setOnClickListener { view ->
            (view as LottieAnimationView).apply {
                if (!isAnimating) {
                    playAnimation()
                }
            }
        }
    }

    /**
     * This sets the same tap listener as the two-argument constructor, so any change must be made
     * in both.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.folderEmptyLayoutImageView.setOnClickListener { view ->
            (view as LottieAnimationView).apply {
                if (!isAnimating) {
                    playAnimation()
                }
            }
        }
    }

    companion object {
        @Composable
        fun setSuggestionsViewContent(
            flow: StateFlow<List<String>>,
            data: EmptyViewData,
            view: MailListEmptyView,
            delegate: SearchSuggestionActionsDelegate,
        ) {
            // Recomposes on each emission, and collection follows the lifecycle of the hosting
            // owner.
            val result = flow.collectAsStateWithLifecycle()
            // The empty state wins whenever a search query exists. For example, suggestions ["a"]
            // with no query show the suggestions, while the same list with query "x" shows the
            // empty state.
            val showEmpty = result.value.isEmpty() || data.searchQuery.isNotEmpty()

            view.setSuggestionsVisibility(!showEmpty)
            view.setEmptyViewVisibility(showEmpty)

            // The list is composed with the current items even when its container was just hidden.
            SuggestionListComposable(displayItems = result.value, delegate = delegate)
        }
    }

    private fun setSuggestionsVisibility(isVisible: Boolean) {
        binding.suggestionsListComposeView.isVisible = isVisible
    }

    private fun setEmptyViewVisibility(isVisible: Boolean) {
        binding.emptyViewState.isVisible = isVisible
    }

    fun setEmptyViewData(data: EmptyViewData, repeatAnimation: Boolean) {
        binding.folderEmptyLayoutImageView.run {
            // The comparison uses equals, so equal data leaves the running animation alone, while
            // the texts below are still rewritten on every call.
            if (tag != data) {
                cancelAnimation()
                // INFINITE loops the animation and 0 plays it once.
                repeatCount =
                    if (repeatAnimation) ValueAnimator.INFINITE else 0
                setAnimation(data.emptyStateAnimRes)
                applyColorFilters()
                playAnimation()
                // The tag is set last, so it marks the data as fully applied.
                setTag(data)
            }
        }

        binding.folderEmptyLayoutTitleView.text =
            context.getString(data.emptyStateTitleTextId, data.searchQuery)
        binding.folderEmptyLayoutSubtitleView.text = context.getString(data.emptyStateContentTextId)
    }

    /**
     * T must implement both listener interfaces, so one object serves both header views.
     */
    fun <T> setOnClickListeners(onClickListener: T)
        where T : EmptyFolderHeaderView.OnEmptyFolderCLickListener, T : ExpireDaysHeaderView.OnChangeExpiryDateClickListener {
        binding.mailListEmptyFolderLayoutNew.setOnEmptyFolderCLickListener(onClickListener)
        binding.mailListExpireDaysLayoutNew.setOnChangeExpiryDateClickListener(onClickListener)
    }

    /**
     * Suggestions are always hidden here. Null data also hides the empty state and leaves its
     * previous contents untouched.
     */
    internal fun setupEmptyStateForSmartSearch(
        data: EmptyViewData?,
        repeatAnimation: Boolean,
    ) {
        data?.let { setEmptyViewData(it, repeatAnimation) }
        setSuggestionsVisibility(false)
        setEmptyViewVisibility(data != null)
    }
}
