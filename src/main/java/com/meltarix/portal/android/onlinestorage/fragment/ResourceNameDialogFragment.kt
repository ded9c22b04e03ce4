/*
 * Asks the user for a name for a new resource, or a new name for an existing one, checks it, and
 * posts the outcome to an event bus channel picked by a tag. onCreateDialog reads the arguments,
 * inflates and wires the custom view, and pre-fills the field when renaming. The confirm click
 * builds a ResourceNameDialogResult. Whether an "old_name" argument is present decides between the
 * create and rename modes.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R as CloudCoreR
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceNameUiLogic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DirectoryEditTextFilter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator

import org.apache.commons.io.FilenameUtils

class ResourceNameDialogFragment : DialogFragment() {

    /**
     * These lateinit fields are assigned only in onCreateDialog, so reading them earlier throws.
     */
    lateinit var titleText: String
    /**
     * Stays null when no "old_name" argument is given, which puts the dialog in create mode.
     */
    var resourceToRename: Resource? = null
    val resourceNameUiLogic = ResourceNameUiLogic()
    lateinit var eventTag: String
    lateinit var name: EditText
    lateinit var title: TextView
    lateinit var nameInputLayout: TextInputLayout
    lateinit var closeButton: ImageButton
    lateinit var confirmButton: Button
    lateinit var resourceNameDialogEventBus: ResourceNameDialogEventBus

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        resourceNameDialogEventBus = ComponentProvider.getApplicationComponent().resourceNameDialogEventBus
        // "title" and "event_tag" are required: the !! throws if either argument is missing.
        titleText = requireArguments().getString("title")!!
        resourceToRename = requireArguments().getParcelable("old_name")
        eventTag = requireArguments().getString("event_tag")!!

        val customView = LayoutInflater.from(activity).inflate(R.layout.cloud_dialog_resource_name, null)

        title = customView.findViewById(R.id.foldername_dialog_title)
        name = customView.findViewById(R.id.foldername_textfield)
        closeButton = customView.findViewById(R.id.foldername_btn_close)
        confirmButton = customView.findViewById(R.id.foldername_dialog_confirm)
        nameInputLayout = customView.findViewById(R.id.foldername_edittext_container)
        val dirFilter = DirectoryEditTextFilter(requireActivity())
        // Assigning the array replaces any filters the layout set, leaving DirectoryEditTextFilter
        // as the only one.
        name.filters = arrayOf<InputFilter>(dirFilter)

        title.text = titleText
        closeButton.setOnClickListener { dialog?.cancel() }

        val oldResourceName: String = resourceToRename?.name.orEmpty()
        // Files keep their extension; only the base name is edited
        val extension = if (resourceToRename?.isContainer == true) "" else FilenameUtils.getExtension(oldResourceName)
        // For example, "report.pdf" gives ".pdf". A container, or a name with no dot, gives "" and
        // nothing is appended.
        val dotExtension = if (extension.isNotEmpty()) ".$extension" else extension
        confirmButton.setOnClickListener {

            // The field holds only the base name for files, so typing "summary" while renaming
            // "report.pdf" yields "summary.pdf".
            val newName = name.text.toString() + dotExtension
            val trimmedName = newName.trim()

            // Only the emptiness check uses the trimmed text. The validator and the posted result
            // both get newName untrimmed.
            val resourceNameError = when {
                trimmedName == "" -> ResourceNameError.NAME_IS_EMPTY
                else -> when (WinNameValidator.getFileNameValidation(newName)) {
                    WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> ResourceNameError.NAME_NOT_VALID
                    WinNameValidator.FileNameValidation.TOO_LONG -> ResourceNameError.NAME_TOO_LONG
                    else -> null
                }
            }

            // An error wins. Otherwise resourceToRename being set picks renaming over creating.
            val resourceNameDialogResult = resourceNameError?.let { ResourceNameDialogResult.Error(it) }
                    ?: if (resourceToRename == null) {
                        ResourceNameDialogResult.SuccessCreating(newName)
                    } else {
                        ResourceNameDialogResult.SuccessRenaming(resourceToRename!!, newName)
                    }

            val eventBus = resourceNameDialogEventBus.taggedBuses[eventTag]
            // With no bus registered under eventTag, the result is dropped, but the dialog still
            // closes.
            if (resourceNameDialogEventBus.taggedBuses.containsKey(eventTag)) {
                eventBus?.onNext(resourceNameDialogResult)
            }
            // The dialog closes after every confirm, even when the result is an Error.
            dialog?.cancel()
        }

        if (resourceToRename != null) {
            val ctx = this.context
            // Whether the resource is browsable decides whether the full name or only the base
            // name is pre-filled.
            val browsable = ContainerHelper.isBrowsable(resourceToRename!!.resourceType,
                    resourceToRename!!.resourceId)
            // The hint is set only while the fragment has a context.
            ctx?.let { nameInputLayout.setHint(it, browsable, oldResourceName) }
            if (browsable) {
                name.setText(oldResourceName)
            } else {
                name.setText(FilenameUtils.getBaseName(oldResourceName))
            }
        }
        // Enter on key-down only hides the keyboard and consumes the event; it does not confirm.
        // Other keys pass through.
        name.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
                true
            } else false
        }

        // The builder gets no buttons of its own; closing and confirming come from the buttons in
        // the custom layout.
        return MaterialAlertDialogBuilder(requireActivity(), R.style.Cloud_ThemeOverlay_MaterialAlertDialog_Rounded).apply {
            setView(customView)
        }.create()
    }

    /**
     * Shows the folder-name hint for browsable resources or an empty old name, and the file-name
     * hint otherwise.
     */
    private fun TextInputLayout.setHint(ctx: Context, browsable: Boolean, oldResourceName: String) {
        val hintId = if (browsable || StringUtils.isEmpty(oldResourceName)) CloudCoreR.string.cloud_dialog_folder_name else CloudCoreR.string.cloud_dialog_file_name
        hint = ctx.getString(hintId)
    }
}
