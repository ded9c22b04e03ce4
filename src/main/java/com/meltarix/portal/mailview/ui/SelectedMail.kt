/*
 * Pairs a mail id with a flag telling whether it is loaded.
 */
package com.meltarix.portal.mailview.ui

data class SelectedMail(val mailId: Long, val isLoaded: Boolean)
