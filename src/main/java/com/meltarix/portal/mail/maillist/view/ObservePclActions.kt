/*
 * Hands each pclActions emission to a new PclActionLambda; does nothing without binding.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MailListFragment.observePclActions() {
    binding?.pclItem?.pclActions?.collectLatest { PclActionLambda(this).handle(it) }
}
