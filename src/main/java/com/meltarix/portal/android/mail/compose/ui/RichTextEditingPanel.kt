/*
 * Inflates a formatting toolbar and, once setEditor receives a RichEditor, wires each button to
 * the matching editor command. Buttons show their state through isSelected, which the panel
 * toggles itself on each tap rather than reading back from the editor. Bold, italic, underline and
 * the three alignment buttons are also kept in a type-to-button map, which the clear-format button
 * walks to deselect them all. setEditor must run before any button can act, since it attaches
 * every click listener.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meltarix.portal.android.mail.compose.R
import jp.wasabeef.richeditor.RichEditor

/**
 * Toolbar for rich text editing.
 */
class RichTextEditingPanel : CoordinatorLayout {

    /**
     * Set only in setEditor. The click listeners that use it are also attached there, so none can
     * fire before it is assigned.
     */
    private lateinit var editor: RichEditor
    /**
     * The alignment buttons act as a radio group: selecting one deselects the others.
     */
    private val alignmentGroup: ArrayList<ImageButton> = ArrayList()
    /**
     * The LinkedHashMap keeps insertion order: bold, italic, underline, then left, center and
     * right alignment.
     */
    private val mapFormatTypeImageButton: MutableMap<RichEditor.Type, ImageButton> = LinkedHashMap()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Passing this as the root attaches the inflated children, so the later findViewById calls
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.compose_rich_text_panel, this)
    }

    /**
     * Used for XML inflation, with a default style attribute of 0.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Adds the button to both the type map and the alignment group. Each click runs the editor
     * command, clears every group button, then selects this one. For example, tapping center while
     * left is selected leaves only center selected.
     */
    private fun arrangeAlignmentButton(type: RichEditor.Type, button: ImageButton, function: () -> Unit) {
        mapFormatTypeImageButton[type] = button
        alignmentGroup.add(button)
        button.setOnClickListener({ _ ->
            function()
            for (groupButton in alignmentGroup) {
                groupButton.isSelected = false
            }
            button.isSelected = true
        })
    }

    fun setEditor(editor: RichEditor) {
        this.editor = editor
        val boldButton = findViewById<ImageButton>(R.id.action_bold)
        mapFormatTypeImageButton.put(RichEditor.Type.BOLD, boldButton)
        boldButton.setOnClickListener { _ ->
            this.editor.setBold()
            // Flips the local highlight on each tap, so it stays in step only as long as taps are
            // the only source of change.
            boldButton.isSelected = !boldButton.isSelected
        }
        val italicButton = findViewById<ImageButton>(R.id.action_italic)
        mapFormatTypeImageButton.put(RichEditor.Type.ITALIC, italicButton)
        italicButton.setOnClickListener { _ ->
            this.editor.setItalic()
            italicButton.isSelected = !italicButton.isSelected
        }
        val underlineButton = findViewById<ImageButton>(R.id.action_underline)
        mapFormatTypeImageButton.put(RichEditor.Type.UNDERLINE, underlineButton)
        underlineButton.setOnClickListener { _ ->
            this.editor.setUnderline()
            underlineButton.isSelected = !underlineButton.isSelected
        }
        findViewById<ImageButton>(R.id.action_clear_format).setOnClickListener { _ ->
            this.editor.removeFormat()
            // Covers the alignment buttons as well, because they are also in the map.
            for (button in mapFormatTypeImageButton.values) {
                button.isSelected = false
            }
            mapFormatTypeImageButton[RichEditor.Type.JUSTIFYLEFT]?.isSelected = false
        }

        findViewById<ImageButton>(R.id.action_insert_bullets).setOnClickListener { button ->
            this.editor.setBullets()
            // Tapping bullets always deselects numbers, while the bullets button itself toggles.
            findViewById<ImageButton>(R.id.action_insert_numbers).isSelected = false
            button.isSelected = !button.isSelected
        }

        findViewById<ImageButton>(R.id.action_insert_numbers).setOnClickListener { button ->
            this.editor.setNumbers()
            findViewById<ImageButton>(R.id.action_insert_bullets).isSelected = false
            button.isSelected = !button.isSelected
        }

        val alignLeftButton = findViewById<ImageButton>(R.id.action_align_left)
        arrangeAlignmentButton(RichEditor.Type.JUSTIFYLEFT, alignLeftButton) {
            this.editor.setAlignLeft()
        }

        val alignCenterButton = findViewById<ImageButton>(R.id.action_align_center)
        arrangeAlignmentButton(RichEditor.Type.JUSTIFYCENTER, alignCenterButton) {
            this.editor.setAlignCenter()
        }

        val alignRightButton = findViewById<ImageButton>(R.id.action_align_right)
        arrangeAlignmentButton(RichEditor.Type.JUSTIFYRIGHT, alignRightButton) {
            this.editor.setAlignRight()
        }

        this.editor.setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
            override fun onStateChangeListener(text: String, types: MutableList<RichEditor.Type>) {
            }
        })
    }

}
