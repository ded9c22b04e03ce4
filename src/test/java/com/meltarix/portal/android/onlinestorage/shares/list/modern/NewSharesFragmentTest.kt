/*
 * Exercises the shares tab and the share-link screens against the CloudServer rule's server. The
 * first test lists shares in the shares tab. The following link tests open the file list and
 * choose a row's share entry to start SharingPickerActivity, then ShareDetailActivity; each
 * activity is built from the intent the previous screen started. In these tests sharingService()
 * is called before the picker opens: it answers the mobile context that holds the link pattern,
 * and it answers the share POST. The last test drives ShareGeneralSettingsFragment's view models
 * directly and needs no server answers.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.shares.detail.ModifyPasswordDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModel
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsContent
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The cloud's shares tab lists the account's shares from RestFS; a share link made in the sharing picker has its expiry,
 * permissions and end set in the share's details (J22).
 */
@RunWith(RobolectricTestRunner::class)
class NewSharesFragmentTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun sharedByMeTabListsTheSharesFromRestFs() {
        // Builds one share entry as GET /restfs/share returns it; only the id, name and type vary,
        // and the nested resource comes from cloud.resource.
        fun share(id: String, name: String, type: String) =
            """{"creationMillis":1700000000000,"displayName":"$name","guestURI":"https://share.example.com/$id",""" +
                """"hasPin":false,"permission":{"readable":true,"writable":false,"deletable":true,"notificationEnabled":true},""" +
                """"resourceURI":"${cloud.url("/restfs/resource/$id")}","shareURI":"${cloud.url("/restfs/share/$id")}","resource":${cloud.resource("resource/$id", name, type)}}"""
        cloud.answer("GET /restfs/share") {
            cloud.json(
                "[" + share("2", "Wedding photos", "container") + "," + share("3", "budget.ods", "file") + "]"
            )
        }
        // The home screen's shares tab, in a plain host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shares = NewSharesFragment().apply { arguments = Bundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, shares).commitNow()

        // The list is only known inside the wait: the also assigns it on each poll that finds the
        // child fragment's RecyclerView.
        lateinit var list: RecyclerView
        cloud.until {
            val sharedByMe = shares.childFragmentManager.fragments.filterIsInstance<InternalSharesFragment>().firstOrNull()
            // Two shares give three adapter items; the texts checked below include "Shares active"
            // beside both names.
            sharedByMe?.recyclerView?.also { list = it }?.adapter?.itemCount == 3
        }
        // The tab sits in Compose, whose layout of the views it hosts does not run here: the list is laid out as a screen would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(cloud.texts(list).containsAll(listOf("Shares active", "Wedding photos", "budget.ods")))
    }

    /** The sharing service's link form (mobile context) and the new share of [id], named by the service and a token. */
    private fun sharingService(id: String, type: String) {
        cloud.answer("GET /MobileMailContext") {
            cloud.json(
                """{"RestFS":{"serviceURI":"${cloud.url("/restfs/")}","at-hint":"cloud"},"at-scopes":{"cloud":"cloud_scope"},""" +
                    """"Sharing":{"baseURI":"https://share.example.com/<osServiceId>/<token>"}}"""
            )
        }
        // The id is a resource path such as resource/1, so the POST is answered at
        // /restfs/resource/1/share.
        cloud.answer("POST /restfs/$id/share") {
            cloud.json(
                """{"!ano":{"statusCode":201,"entity":{"shareURI":"${cloud.url("/restfs/share/@svc1/tok1")}","resourceURI":"${cloud.url("/restfs/$id")}",""" +
                    """"permission":{"readable":true,"writable":false,"deletable":false,"notificationEnabled":true},"hasPin":false,""" +
                    """"resource":{"ui:fs":{"resourceType":"$type"}}}}}"""
            )
        }
    }

    /** The sharing picker, opened from the row menu of [name] in the cloud's file list that holds [resource]. */
    private fun sharingPicker(name: String, resource: String): SharingPickerActivity {
        // The root alias answer is built with the given resource JSON, so the list shows the row
        // named below.
        cloud.answer("GET /restfs/resourceAlias/ROOT") { cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", resource)) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val files = AllFilesFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, files).commitNow()
        val list = files.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        cloud.until { name in cloud.texts(list) }
        // Choosing the share entry makes the file list start the picker for a result, and that
        // recorded intent builds the picker activity.
        cloud.chooseInRowMenu(list, name, R.id.menu_create_share)
        return Robolectric.buildActivity(SharingPickerActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
    }

    /**
     * The picker's sheet is found by its fragment tag, and !! makes a missing sheet fail at once.
     */
    private fun SharingPickerActivity.sheet() = supportFragmentManager.findFragmentByTag("SharingPickerFragmentTag")!!.requireView()

    @Test
    fun theSharingPickerCreatesALinkOfAFile() {
        sharingService("resource/1", "file")
        val picker = sharingPicker("Report.pdf", cloud.resource("resource/1", "Report.pdf", "file", size = 9))
        val sheet = picker.sheet()

        // A file is sent as itself until the link tab is chosen.
        sheet.findViewById<TabLayout>(R.id.cloud_sharing_picker_tab_layout).getTabAt(1)!!.select()
        sheet.findViewById<View>(R.id.btn_create_link).performClick()

        cloud.until { sheet.findViewById<TextView>(R.id.tv_link).text.toString() == "https://share.example.com/@svc1/tok1" }
        // Exactly one share POST is made: the file's link is created by the click above and not
        // also when the picker opened.
        assertEquals(1, cloud.requested("POST /restfs/resource/1/share").size)
    }

    /** Taps the [index]th entry of a share detail dropdown's list. */
    private fun pick(listContainer: View, index: Int) {
        // Idling the main looper first lets the opened dropdown lay out its list, so
        // getChildAt(index) finds a row view.
        shadowOf(Looper.getMainLooper()).idle()
        listContainer.findViewById<RecyclerView>(R.id.list_dropdown).getChildAt(index).performClick()
    }

    @Test
    fun aFolderLinksDetailsChangeItsExpiryAndPermissionsAndStopSharing() {
        sharingService("resource/7", "container")
        // This one entry answers every PATCH, and the same key counts them below.
        cloud.answer("PATCH ") { cloud.json("{}") }
        cloud.answer("DELETE /restfs/resource/7/share") { MockResponse().setResponseCode(204) }
        val picker = sharingPicker("Trips", cloud.resource("resource/7", "Trips", "container"))
        val sheet = picker.sheet()
        // A folder's link is created as the picker opens; its settings open the share's details.
        cloud.until { sheet.findViewById<TextView>(R.id.tv_link).text.toString() == "https://share.example.com/@svc1/tok1" }
        sheet.findViewById<View>(R.id.btn_settings).performClick()
        val details = Robolectric.buildActivity(ShareDetailActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent).setup().get()
        cloud.until { details.findViewById<TextView>(R.id.label_share_uri).text.toString() == "https://share.example.com/@svc1/tok1" }

        // Expiry in a week, then write access, which asks for the share's PIN.
        details.findViewById<View>(R.id.dropdown_expiration).performClick()
        pick(details.findViewById(R.id.cv_expiration_list), 1)
        // Each setting is saved by its own PATCH; waiting for the first before changing
        // permissions keeps the two bodies in a known order for the destructuring below.
        cloud.until { cloud.requested("PATCH ").size == 1 }
        details.findViewById<View>(R.id.dropdown_permissions).performClick()
        pick(details.findViewById(R.id.cv_permissions_list), 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The PIN dialog is a DialogFragment tagged with its class name, and its dialog exists
        // only once the looper has idled above.
        val pinDialog = (details.supportFragmentManager.findFragmentByTag(ModifyPasswordDialogFragment::class.java.name) as DialogFragment).dialog!!
        pinDialog.findViewById<EditText>(R.id.et_pin).setText("abc12")
        pinDialog.findViewById<View>(R.id.btn_pin_apply).performClick()
        cloud.until { cloud.requested("PATCH ").size == 2 }
        // The first body is the expiry change and the second the permission change, in the order
        // the test made them.
        val (expiry, permission) = cloud.requested("PATCH ").map { it.body.readUtf8() }
        assertTrue(expiry, expiry.contains("\"expirationMillis\":"))
        // Write access is sent in the same PATCH as the PIN typed into the dialog.
        assertTrue(permission, permission.contains("\"writable\":true") && permission.contains("\"pin\":\"abc12\""))
        // Stopping sharing, confirmed in its dialog.
        details.findViewById<View>(R.id.stop_sharing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming must both send DELETE for the resource's share and close the details screen,
        // and the wait requires both.
        cloud.until { cloud.requested("DELETE /restfs/resource/7/share").isNotEmpty() && details.isFinishing }
    }

    @Test
    fun aLinksNewExpiryIsSaved() {
        sharingService("resource/7", "container")
        cloud.answer("PATCH ") { cloud.json("{}") }
        val picker = sharingPicker("Trips", cloud.resource("resource/7", "Trips", "container"))
        val sheet = picker.sheet()
        cloud.until { sheet.findViewById<TextView>(R.id.tv_link).text.toString() == "https://share.example.com/@svc1/tok1" }
        sheet.findViewById<View>(R.id.btn_settings).performClick()
        val details = Robolectric.buildActivity(ShareDetailActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent).setup().get()
        cloud.until { details.findViewById<TextView>(R.id.label_share_uri).text.toString() == "https://share.example.com/@svc1/tok1" }

        details.findViewById<View>(R.id.dropdown_expiration).performClick()
        pick(details.findViewById(R.id.cv_expiration_list), 1)
        // Fetching the view model through the details activity's own store returns the same
        // instance the screen uses.
        val indicator = ViewModelProvider(details)[ShareDetailViewModel::class.java].stateIndicatorLiveData
        // The wait also requires the indicator to leave LOADING, so it is not read before the
        // answer has been applied.
        cloud.until { cloud.requested("PATCH ").size == 1 && indicator.value != ShareDetailActivity.IndicatorState.LOADING }
        assertEquals(ShareDetailActivity.IndicatorState.DONE, indicator.value)
    }

    @Test
    fun manageAccessClosesAgainAfterItIsReopened() {
        // A shared file without a PIN, built directly so the sheet opens without any server
        // request for it.
        val file = Resource(
            resourceId = "resource/1", name = "Report.pdf", normalizedName = "Report.pdf", _mimeType = "application/pdf",
            resourceType = ResourceType.FILE, eTag = "c1", size = 9, thumbnailUri = null, downloadUri = null, creationMillis = 0,
            parentResourceId = "resourceAlias/ROOT", isShared = true, shareExpirationDateMillis = 0, hasSharePin = false,
            description = null, modificationMillis = 0, malware = null, isMomentsFolder = false
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ShareGeneralSettingsFragment.newInstance(file, FileOpenScreen.LIST)
        sheet.show(host.supportFragmentManager, ShareGeneralSettingsFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // Each round opens and closes access settings through the two view models' actions; the
        // second round shows that closing still clears showAccessSettings after a reopen.
        repeat(2) {
            sheet.generalViewModel.onAction(ShareGeneralSettingsContent.GeneralSettingsUiAction.OpenAccessSettings, false)
            // Idling after each action lets the sheet react before the next action goes to the
            // other view model.
            shadowOf(Looper.getMainLooper()).idle()
            sheet.accessViewModel.onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.CloseSettings)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(sheet.generalViewModel.state.value.showAccessSettings)
        }
    }
}
