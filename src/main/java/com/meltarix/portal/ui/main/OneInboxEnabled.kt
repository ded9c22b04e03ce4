package com.meltarix.portal.ui.main

/**
 * State of One mailbox if feature is enabled
 * @param tabs active tabs of One mailbox
 * @param selectedTabId current selected tab id of One mailbox
 */
class OneInboxEnabled(val selectedTabId: Long, val tabs: List<OneInboxTab>): OneInboxTabsState() {

    /**
     * Value equality over selectedTabId and the tab list; list equality is ordered and
     * element-wise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneInboxEnabled) return false

        if (tabs != other.tabs) return false
        if (selectedTabId != other.selectedTabId) return false

        return true
    }

    /**
     * Hashes the same two fields as equals, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = tabs.hashCode()
        result = 31 * result + selectedTabId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OneInboxEnabled(tabs=$tabs, selectedTabId=$selectedTabId)"
    }

}
