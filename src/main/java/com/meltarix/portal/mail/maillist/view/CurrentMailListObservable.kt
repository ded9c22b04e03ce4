/*
 * Holds the current mail list representation, starting at null, and reacts after every assignment.
 * Each change launches CurrentMailListUpdate in the view model scope and updates the one-inbox
 * state for the account. A refresh on the background dispatcher follows only when the new value is
 * null or a folder that differs from the old one by id or virtual flag.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

class CurrentMailListObservable(
    private val model: MailListFragmentViewModel
) : ObservableProperty<MailListRepresentation?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: MailListRepresentation?,
        newValue: MailListRepresentation?
    ) {
        model.viewModelScope.launch {
            CurrentMailListUpdate(model, newValue)
        }
        model.oneInboxRepository.updateState(model.accountId)

        if (newValue == null || newValue is FolderRepresentation) {
            // A null old value also passes this check, so going from null to null compares two
            // null ids and two null flags and skips the refresh.
            if (oldValue is FolderRepresentation?) {
                val newFolderRep = newValue as? FolderRepresentation
                val oldFolderRep = oldValue as? FolderRepresentation

                // Same folder as before: no reload needed
                if (newFolderRep?.id == oldFolderRep?.id &&
                    newFolderRep?.isVirtual == oldFolderRep?.isVirtual
                ) {
                    // This return only skips the refresh; the update launch and the state update
                    // above have already run.
                    return
                }
            }

            model.viewModelScope.launch(model.backgroundDispatcher) {
                CurrentMailListRefresh(model, newValue)
            }
        }
    }
}
