package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.ui.node.TraversableNode
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import kotlin.jvm.internal.Ref

/**
 * classId picks the behaviour. 0 shows a spotlight overlay for a TimelineFragment, and any other
 * value collects prefetch states into a Ref list.
 */
public final class TimelineFragmentLambda14(
    private val classId: Byte,
    private val captured: Any
) : Function1<Any?, Any?> {
    public override fun invoke(argument: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val fragment = captured as TimelineFragment
                val spotlight = argument as SpotlightManager.Spotlight
                val overlay = SpotlightOverlay()
                val bundle = Bundle()
                // The spotlight is handed over through the overlay's arguments under this key, not
                // through a field.
                bundle.putSerializable("extra_spotlight_name", spotlight)
                overlay.arguments = bundle
                overlay.show(fragment.childFragmentManager, "SpotlightOverlay")
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val ref = captured as Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>
                val traversableNode = argument as TraversableNode
                val prefetchState = (traversableNode as TraversablePrefetchStateNode).prefetchState
                var element = ref.element
                // The list is created on the first node found, and later nodes append to it.
                if (element != null) {
                    element.add(prefetchState)
                } else {
                    element = mutableListOf(prefetchState)
                }
                ref.element = element
                // Children of a matched node are not visited, so nested prefetch states are not
                // collected.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
