/*
 * Supplies one MailViewFragment page per mail in mailList and keeps the live pages by position in
 * registeredFragments. Callers fill the list with setMails and mark the opened mail with
 * setSelectedMail. getItem then builds each page's arguments, and only the first page created at
 * the selected position gets its body shown. As pages are instantiated, the adapter calls
 * adapterInitialized once the selected page and its clamped neighbours are all registered.
 */
package com.meltarix.portal.mailview.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.model.Folder
import timber.log.Timber

internal class MailViewFragmentPagerAdapter(
    fm: FragmentManager,
    private val pgaMailIdForTracking: Long,
    private val adapterInitialized: () -> Unit
) : FragmentStatePagerAdapter(fm) {
    /**
     * Kept in step with the pager: entries are added in instantiateItem and removed in
     * destroyItem, so it holds only pages that currently exist.
     */
    val registeredFragments = SparseArray<MailViewFragment>()
    lateinit var folder: Folder
    lateinit var folderOfOrigin: OpenedFrom
    val mailList = ArrayList<Mail>()
    /**
     * Set by the first getItem call at selectedPosition, so a later re-creation of that page gets
     * the body flag false.
     */
    private var firstMailViewIsShown = false
    internal var selectedPosition = -1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as MailViewFragment
        registeredFragments.put(position, fragment)
        // Neighbours are clamped into the list's range and deduplicated: with 5 mails and
        // selectedPosition 0, {-1, 0, 1} becomes {0, 1}.
        val currentPageAndAdjacent = listOf(selectedPosition - 1, selectedPosition, selectedPosition + 1)
            .map { it.coerceIn(mailList.indices) }
            .toSet()
        // Nothing stops this from firing again on later instantiations once the set is complete.
        if (currentPageAndAdjacent.all { registeredFragments.indexOfKey(it) >= 0 }) {
            adapterInitialized()
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount() = mailList.size

    override fun getItem(position: Int): Fragment {
        require(position < mailList.size)
        Timber.v("getItem %s", position)
        val mail = mailList[position]
        return if (!firstMailViewIsShown && selectedPosition == position) {
            firstMailViewIsShown = true
            fragment(mail, folder, folderOfOrigin, true)
        } else {
            fragment(mail, folder, folderOfOrigin, false)
        }
    }

    private fun fragment(mail: Mail, folder: Folder, folderOrigin: OpenedFrom, showBody: Boolean): Fragment =
        MailViewFragment().apply {
            arguments = Bundle().apply {
                putLong("MailViewFragment.MailId", mail.id)
                putLong("MailViewFragment.AccountId", mail.accountId)
                putBoolean("MailViewFragment.MailBodyShown", showBody)
                putParcelable("MailViewFragment.folderOpened", folder)
                putInt("MailViewFragment.folderOrigin", folderOrigin.value)
                putLong("MailViewFragment.pgaMailIdForTrack", pgaMailIdForTracking)
            }
        }

    /**
     * Shows the given mails as the pages, in their order.
     */
    fun setMails(mails: List<Mail>) {
        mailList.clear()
        mailList.addAll(mails)
        notifyDataSetChanged()
    }

    fun setSelectedMail(mailId: Long) {
        // indexOfFirst yields -1 when no mail has this id, which leaves nothing selected.
        selectedPosition = mailList.indexOfFirst { it.id == mailId }
    }

}
