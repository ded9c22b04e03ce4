package com.meltarix.portal.ui.post

import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * Makes the post-avise requests of the user-state update worker through the mail communicator.
 * The worker is not in the tree yet, so no request is written here.
 */
class PostAviseRequestManager(val mailCommunicatorProvider: MailCommunicatorProvider)
