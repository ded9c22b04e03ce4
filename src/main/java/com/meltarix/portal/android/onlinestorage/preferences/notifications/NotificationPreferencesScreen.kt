package com.meltarix.portal.android.onlinestorage.preferences.notifications

import com.meltarix.portal.android.lib.string.StringValue
import kotlinx.collections.immutable.ImmutableList

object NotificationPreferencesScreen {

    data class State(
        val items: ImmutableList<Item>
    )

    sealed class Item {
        /**
         * Holds no state, so one instance serves every list.
         */
        data object SubHeading : Item()
        /**
         * Concrete subclasses override isEnabled so that it is part of their generated equals and
         * copy.
         */
        abstract class SwitchableItem(open val isEnabled: Boolean) : Item()
        data class Shares(override val isEnabled: Boolean) : SwitchableItem(isEnabled)
        data class EmailReminders(override val isEnabled: Boolean) : SwitchableItem(isEnabled)
        data class PushReminders(override val isEnabled: Boolean) : SwitchableItem(isEnabled)
    }

    sealed class Event {
        data class ShowSnackbar(val message: StringValue.Resource) : Event()
    }

    sealed class Action {
        data class RequestSwitchChange(
            val item: Item.SwitchableItem,
            val newValue: Boolean
        ): Action()
    }
}
