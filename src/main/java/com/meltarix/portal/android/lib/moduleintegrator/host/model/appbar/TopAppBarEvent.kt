/*
 * Defines the events a top app bar can emit: shared navigation and overflow events, plus separate
 * Cloud and Mail sets.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

/**
 * Events from top app bar
 */
sealed interface TopAppBarEvent {
    /**
     * Plain classes compare by identity, so two Overflow instances are never equal; match events
     * with is checks.
     */
    class Overflow: TopAppBarEvent
    class Drawer: TopAppBarEvent
    class ArrowBack: TopAppBarEvent
    class Close: TopAppBarEvent

    // Cloud module events
    interface Cloud {
        /**
         * These types implement TopAppBarEvent directly; Cloud itself only serves as a naming
         * scope.
         */
        class Copy : TopAppBarEvent
        class Delete : TopAppBarEvent
        class Download : TopAppBarEvent
        class EmptyTrash : TopAppBarEvent
        class ListLayoutType : TopAppBarEvent
        class Move : TopAppBarEvent
        class Search : TopAppBarEvent
        class SelectAll : TopAppBarEvent
        class Share : TopAppBarEvent
        class ShowInFolder : TopAppBarEvent
        class SortBy : TopAppBarEvent
    }

    // Mail module events
    interface Mail {
        class CategoryNotificationClicked : TopAppBarEvent
        class Filter : TopAppBarEvent
        /**
         * Data classes compare by value, unlike the plain event classes.
         */
        data class InboxDropdown(val expanded: Boolean) : TopAppBarEvent
        class InboxDropdownSelected : TopAppBarEvent
        data class ProfileAvatarClicked(val hasBadge: Boolean) : TopAppBarEvent
        class Search : TopAppBarEvent
    }
}
