/*
 * Runs the whole moment-creation flow against the CloudServer rule's server. The file list's add
 * sheet starts CreateMomentActivity for a result, the test walks its Compose screens, and the
 * result is then fed back to the list. Compose content is found through semantics: nodes() walks
 * the view tree, and for each view that is a ViewRootForTest it adds that root's unmerged
 * semantics tree, so text nodes inside merged buttons are reachable. control() finds the first
 * node showing a text and climbs to the nearest clickable ancestor. tap() then invokes that click
 * action directly instead of sending touch events.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** J23 A moment created from the cloud's "add" sheet is a new shared folder in RestFS, which the file list then opens. */
@RunWith(RobolectricTestRunner::class)
class CreateMomentActivityTest {
    @get:Rule
    val cloud = CloudServer()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewGroup -> (view as? ViewRootForTest)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() +
            (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The control (button) that shows [text]. */
    private fun control(activity: Activity, text: String): SemanticsNode {
        // first() throws NoSuchElementException when no node shows the text, so a missing label
        // fails the test right here.
        var node: SemanticsNode? = nodes(activity.window.decorView).first { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
        }
        // The text node is often a child of the clickable element, so parents are climbed; if no
        // ancestor is clickable, node ends as null and the !! below throws.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node!!
    }

    /** Taps the control that shows [text], as a user does. */
    private fun tap(activity: Activity, text: String) = control(activity, text).config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun createsTheMomentFolderSharesItAndOpensIt() {
        val moment = cloud.resource("resource/m1", "Trip", "container")
        cloud.answer("GET /restfs/resourceAlias/ROOT") { cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container")) }
        cloud.answer("POST /restfs/resourceAlias/ROOT/children") {
            // Creation is answered as a multi-status (207) whose entry for Trip reports 201 with a
            // Location header pointing at /restfs/resource/m1, the id the result is later checked
            // for.
            cloud.json("""{"Trip":{"statusCode":201,"headers":{"Location":"${cloud.url("/restfs/resource/m1")}"}}}""").setResponseCode(207)
        }
        cloud.answer("POST /restfs/resource/m1/share") {
            cloud.json(
                """{"!ano":{"statusCode":201,"entity":{"shareURI":"${cloud.url("/restfs/share/s1")}","resourceURI":"${cloud.url("/restfs/resource/m1")}",""" +
                    """"permission":{"readable":true,"writable":false,"deletable":false,"notificationEnabled":true},"hasPin":false,""" +
                    """"resource":{"ui:fs":{"resourceType":"container"}}}}}"""
            )
        }
        cloud.answer("GET /restfs/resource/m1") { cloud.json(moment) }
        // Frames run as the clock goes on (the screen's illustration animates without end).
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val files = AllFilesFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, files).commitNow()

        // "Create moment" in the file list's add sheet.
        files.onClickBottomSheet(R.id.menu_create_moment)
        // onClickBottomSheet starts the screen for a result; the recorded intent both builds the
        // real activity and later routes the result back to the host.
        val started = shadowOf(host).nextStartedActivityForResult
        val create = Robolectric.buildActivity(CreateMomentActivity::class.java, started.intent).setup().get()
        val start = create.getString(R.string.cloud_moments_onboarding_continue)
        cloud.until { start in cloud.texts(create.window.decorView) }
        // Past the explanation, the moment's name is typed and confirmed once it is checked.
        tap(create, start)
        cloud.until { nodes(create.window.decorView).any { SemanticsActions.SetText in it.config } }
        // The name is entered through the SetText action of the first node that offers one, which
        // is the name field.
        nodes(create.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Trip"))
        val confirm = create.getString(R.string.cloud_create_moment_button)
        // Waiting until Disabled is gone from the confirm control makes sure the tap goes to an
        // enabled button.
        cloud.until { SemanticsProperties.Disabled !in control(create, confirm).config }
        tap(create, confirm)

        cloud.until { create.isFinishing }
        val result = shadowOf(create)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The returned id matches the Location path after /restfs/: .../restfs/resource/m1 gives
        // resource/m1.
        assertEquals("resource/m1", result.resultIntent.getStringExtra(CreateMomentActivity.RESOURCE_ID_INTENT_KEY))
        val body = cloud.requested("POST /restfs/resourceAlias/ROOT/children").single().body.readUtf8()
        // The create request must mark the folder with partyModeFolder true; the whole body is the
        // failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"partyModeFolder\":true"))
        // The list opens the new moment.
        shadowOf(host).receiveResult(started.intent, result.resultCode, result.resultIntent)
        // Opening shows as the list requesting GET /restfs/resource/m1 after it receives the
        // result.
        cloud.until { cloud.requested("GET /restfs/resource/m1").isNotEmpty() }
    }
}
