package com.meltarix.portal.ui.main

/** State of One mailbox when the feature is off: no tabs are shown. */
object OneInboxDisabled : OneInboxTabsState()
