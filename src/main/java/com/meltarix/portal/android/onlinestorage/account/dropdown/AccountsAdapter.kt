/*
 * Renders account entries for a spinner. getView draws the collapsed selection with a drop-down
 * arrow and a hidden divider. getDropDownView draws each row of the open list on an
 * elevation-tinted background, with a divider under every row except the last. Both inflate a
 * fresh row from the constructor's layout id, ignoring convertView, and fill an AccountInfoView
 * with the item's full name and email.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.FragmentActivity

import com.google.android.material.shape.MaterialShapeDrawable
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView

/**
 * The layout behind resourceId must contain views with the ids account_info_view and divider,
 * because both overrides look them up without a null check.
 */
class AccountsAdapter(context: FragmentActivity, private val resourceId: Int) : ArrayAdapter<AccountsAdapter.AccountItemModel>(context, resourceId) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listItemView = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        // The background is tinted for a 24dp elevation, which is converted to pixels for the
        // current device.
        listItemView.background = MaterialShapeDrawable.createWithElevationOverlay(parent.context,
                DeviceUtils.dpToPx(listItemView.context, 24F).toFloat(), null)

        val accountInfoView = listItemView.findViewById<AccountInfoView>(R.id.account_info_view)
        val divider = listItemView.findViewById<View>(R.id.divider)

        // The !! assumes position lies within the adapter's items.
        val item = getItem(position)!!
        // With 3 items, only position 2 counts as last, so only its divider is hidden; INVISIBLE
        // keeps the row's height the same as the others.
        val isLastElement = position == count - 1

        accountInfoView.setText(item.fullName, item.email)
        if (isLastElement) {
            divider.visibility = View.INVISIBLE
        } else {
            divider.visibility = View.VISIBLE
        }
        return listItemView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{
        val listItemView = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)

        val accountInfoView = listItemView.findViewById<AccountInfoView>(R.id.account_info_view)
        val divider = listItemView.findViewById<View>(R.id.divider)

        val item = getItem(position)!!

        accountInfoView.setText(item.fullName, item.email)
        accountInfoView.setRightIcon(R.drawable.cloud_ic_arrow_drop_down)
        divider.visibility = View.INVISIBLE

        return listItemView
    }

    /**
     * accountId is never displayed; it is carried so that a selection can be mapped back to an
     * account.
     */
    data class AccountItemModel(
            val fullName: String,
            val email: String,
            val accountId: AccountId
    )

}
