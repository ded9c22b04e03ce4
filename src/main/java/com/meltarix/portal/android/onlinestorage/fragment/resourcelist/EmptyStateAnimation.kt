package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

/** Animation shown in the empty state */
sealed class EmptyStateAnimation {
    /** Raw animation resource. Pass -1 if using text only state */
    abstract val animationResource: Int

    class LottieAnimation(
        override val animationResource: Int,
        val shouldLoop: Boolean
    ) : EmptyStateAnimation()

    /**
     * The default of -1 makes showState skip the animation and leave the animation view invisible.
     */
    class VectorDrawableAnimation(
        override val animationResource: Int = -1
    ) : EmptyStateAnimation()
}
