package com.meltarix.portal.android.optin

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import timber.log.Timber

/**
 * Every text can be given as a resource or as a string, never both. An id of -1 or a null string
 * means unset. Setting one form after the other throws IllegalArgumentException, while setting the
 * same form twice keeps the last value.
 */
class OptInBuilder {

    private var titleStringRes = -1
    private var titleString: String? = null
    private var messageStringRes = -1
    private var messageString: String? = null
    private var iconDrawableRes = -1
    private var linkStringRes = -1
    private var linkString: String? = null
    private var linkAddressRes = -1
    private var linkAddress: String? = null
    private var checkBoxStringRes = -1
    private var checkBoxString: String? = null
    private var positiveButtonStringRes = -1
    private var positiveButtonString: String? = null
    private var negativeButtonStringRes = -1
    private var negativeButtonString: String? = null
    private var isChecked = false
    private var cancelable = true

    /**
     * Required method
     * @param titleStringRes String resource to the title of OptInDialog
     */
    fun setTitle(@StringRes titleStringRes: Int): OptInBuilder {
        if (titleString != null) {
            throw IllegalArgumentException(
                    "Setting Title as resource when it was already set as string")
        }
        this.titleStringRes = titleStringRes
        return this
    }

    /**
     * Required method
     * @param titleString String to the title of OptInDialog
     */
    fun setTitle(titleString: String): OptInBuilder {
        if (titleStringRes != -1) {
            throw IllegalArgumentException(
                    "Setting Title as string when it was already set as resource")
        }
        this.titleString = titleString
        return this
    }

    /**
     * Required method
     * @param messageStringRes String resource to the message of OptInDialog
     */
    fun setMessage(@StringRes messageStringRes: Int): OptInBuilder {
        if (messageString != null) {
            throw IllegalArgumentException(
                    "Setting Message as resource when it was already set as string")
        }
        this.messageStringRes = messageStringRes
        return this
    }

    /**
     * Required method
     * @param messageString String to the message of OptInDialog
     */
    fun setMessage(messageString: String): OptInBuilder {
        if (messageStringRes != -1) {
            throw IllegalArgumentException(
                    "Setting Message as string when it was already set as resource")
        }
        this.messageString = messageString
        return this
    }

    /**
     * Required method.
     * @param linkStringRes String resource to the text of the link.
     */
    fun setLinkText(@StringRes linkStringRes: Int): OptInBuilder {
        if (linkString != null) {
            throw IllegalArgumentException(
                    "Setting Link Text as resource when it was already set as string")
        }
        this.linkStringRes = linkStringRes
        return this
    }

    /**
     * Required method.
     * @param linkString String to the text of the link.
     */
    fun setLinkText(linkString: String): OptInBuilder {
        if (linkStringRes != -1) {
            throw IllegalArgumentException(
                    "Setting Link Text as string when it was already set as resource")
        }
        this.linkString = linkString
        return this
    }

    /**
     * Required method.
     * @param linkAddressRes String resource to the address of the link.
     */
    fun setLinkAddress(@StringRes linkAddressRes: Int): OptInBuilder {
        if (linkAddress != null) {
            throw IllegalArgumentException(
                    "Setting Link as resource when it was already set as string")
        }
        this.linkAddressRes = linkAddressRes
        return this
    }

    /**
     * Required method.
     * @param linkAddress String to the address of the link.
     */
    fun setLinkAddress(linkAddress: String): OptInBuilder {
        if (linkAddressRes != -1) {
            throw IllegalArgumentException(
                    "Setting Link as string when it was already set as resource")
        }
        this.linkAddress = linkAddress
        return this
    }

    /**
     * Required method.
     * @param iconDrawableRes Drawable resource to the icon of OptInDialog
     */
    fun setIconRes(@DrawableRes iconDrawableRes: Int): OptInBuilder {
        // There is no conflict check because there is no string form. The last call wins.
        this.iconDrawableRes = iconDrawableRes
        return this
    }

    /**
     * Optional method.
     * Default value is [R.string.default_opt_in_dialog_checkbox].
     * If set for a bottom sheet, it will be ignored.
     * Can be set either by string or by resource strings.
     * @param checkBoxStringRes String to the text to a checkbox.
     */
    fun setCheckBoxText(@StringRes checkBoxStringRes: Int): OptInBuilder {
        if (checkBoxString != null) {
            throw IllegalArgumentException(
                    "Setting CheckBox text as resource when it was already set as string")
        }
        this.checkBoxStringRes = checkBoxStringRes
        return this
    }

    /**
     * Optional method.
     * Default value is [R.string.default_opt_in_dialog_checkbox].
     * If set for a bottom sheet, it will be ignored.
     * Can be set either by string or by resource strings.
     * @param checkBoxString String to the text to a checkbox.
     */
    fun setCheckBoxText(checkBoxString: String): OptInBuilder {
        if (checkBoxStringRes != -1) {
            throw IllegalArgumentException(
                    "Setting CheckBox text as string when it was already set as resource")
        }
        this.checkBoxString = checkBoxString
        return this
    }

    /**
     * Optional method.
     * Default value is false.
     * Sets if a checkbox is checked or not.
     * Will be ignored if set for a bottom sheet.
     * @param isChecked Boolean if the check box is checked or not.
     */
    fun setCheckBoxCheck(isChecked: Boolean): OptInBuilder {
        // This is kept even for a bottom sheet. There, true only triggers the checkbox warning in
        // buildBottomSheet.
        this.isChecked = isChecked
        return this
    }

    /**
     * Optional method.
     * Default value is [R.string.default_opt_in_button_pos].
     * Sets the button label for the positive button.
     * Can be set either by string or by resource strings.
     * @param positiveButtonStringRes String to the text of the positive button.
     */
    fun setPositiveButtonText(@StringRes positiveButtonStringRes: Int): OptInBuilder {
        if (positiveButtonString != null) {
            throw IllegalArgumentException(
                    "Setting Positive Button text as resource when it was already set as string")
        }
        this.positiveButtonStringRes = positiveButtonStringRes
        return this
    }

    /**
     * Optional method.
     * Default value is [R.string.default_opt_in_button_pos].
     * Sets the button label for the positive button.
     * Can be set either by string or by resource strings.
     * @param positiveButtonString String to the text of the positive button.
     */
    fun setPositiveButtonText(positiveButtonString: String): OptInBuilder {
        if (positiveButtonStringRes != -1) {
            throw IllegalArgumentException(
                    "Setting Positive Button text as string when it was already set as resource")
        }
        this.positiveButtonString = positiveButtonString
        return this
    }

    /**
     * Optional method.
     * Default value is [R.string.default_opt_in_button_neg].
     * Sets the button label for the negative button.
     * Can be set either by string or by resource strings.
     * @param negativeButtonStringRes String to the text of the negative button.
     */
    fun setNegativeButtonText(@StringRes negativeButtonStringRes: Int): OptInBuilder {
        if (negativeButtonString != null) {
            throw IllegalArgumentException(
                    "Setting Negative Button text as resource when it was already set as string")
        }
        this.negativeButtonStringRes = negativeButtonStringRes
        return this
    }

    /**
     * Optional method.
     * Default value is [R.string.default_opt_in_button_neg].
     * Sets the button label for the negative button.
     * Can be set either by string or by resource strings.
     * @param negativeButtonString String to the text of the negative button.
     */
    fun setNegativeButtonText(negativeButtonString: String): OptInBuilder {
        if (negativeButtonStringRes != -1) {
            throw IllegalArgumentException(
                    "Setting Negative Button text as string when it was already set as resource")
        }
        this.negativeButtonString = negativeButtonString
        return this
    }

    /**
     * Optional method. Will set if the OptIn is cancelable or not.
     * Can be set for a Dialog or BottomSheet.
     * @param cancelable Boolean if the OptIn is cancelable or not.
     */
    fun setCancelable(cancelable: Boolean): OptInBuilder {
        this.cancelable = cancelable
        return this
    }

    /**
     * Method responsible for returning the final instance of an OptInBottomSheet.
     * @return OptInBottomSheetFragment Instance of an OptInBottomSheetFragment.
     */
    fun buildBottomSheet(): OptInBottomSheetFragment {
        val optInBottomSheetFragment = OptInBottomSheetFragment()

        // Validation runs after the fragment is created. If it throws, the fragment is dropped and
        // nothing is returned.
        checkRequiredParameters()
        // This is only a warning. The checkbox values still go into the bundle, and the fragment
        // hides the checkbox itself.
        if (checkBoxString != null || checkBoxStringRes >= 0 || isChecked) {
            Timber.w("By definition, bottomsheet does not have a checkbox. This value will be ignored")
        }
        // Defaults are written into the builder's own fields. After a build, calling a String
        // button setter on the same builder therefore throws, because the resource form is already
        // set.
        setDefaultButtonText()

        optInBottomSheetFragment.arguments = createBundle()
        return optInBottomSheetFragment
    }

    /**
     * Method responsible for returning the final instance of an OptInDialog.
     * If no checkbox text was set, the default one is used.
     * @return OptInDialogFragment Instance of an OptInDialogFragment.
     */
    fun buildDialog(): OptInDialogFragment {
        val optInDialogFragment = OptInDialogFragment()

        checkRequiredParameters()
        // Only the dialog gets a default checkbox text. This also writes into the builder, so a
        // later buildBottomSheet on the same builder logs the checkbox warning.
        if (checkBoxStringRes < 0 && checkBoxString == null) {
            checkBoxStringRes = R.string.default_opt_in_dialog_checkbox
        }
        setDefaultButtonText()

        optInDialogFragment.arguments = createBundle()
        return optInDialogFragment
    }

    private fun checkRequiredParameters() {
        // Each required text is satisfied by either form. The icon has only a resource form, so it
        // must be 0 or above.
        if (titleStringRes <= -1 && titleString == null) {
            throw IllegalArgumentException("A title for the OptIn Dialog is compulsory")
        }
        if (messageStringRes <= -1 && messageString == null) {
            throw IllegalArgumentException("A text for the OptIn Dialog is compulsory")
        }
        if (linkStringRes <= -1 && linkString == null) {
            throw IllegalArgumentException("A link text for the OptIn Dialog is compulsory")
        }
        if (linkAddressRes <= -1 && linkAddress == null) {
            throw IllegalArgumentException("A link Address for the OptIn Dialog is compulsory")
        }
        if (iconDrawableRes <= -1) {
            throw IllegalArgumentException("A DrawableRes for the OptIn Dialog is compulsory")
        }
    }

    private fun setDefaultButtonText() {
        if (positiveButtonStringRes < 0 && positiveButtonString == null) {
            positiveButtonStringRes = R.string.default_opt_in_button_pos
        }
        if (negativeButtonStringRes < 0 && negativeButtonString == null) {
            negativeButtonStringRes = R.string.default_opt_in_button_neg
        }
    }

    private fun createBundle(): Bundle {
        // The bundle holds a single entry, so the capacity is sized to 1.
        val bundle = Bundle(1)

        val optInData = OptInData(titleStringRes, titleString,
                messageStringRes, messageString,
                iconDrawableRes,
                linkStringRes, linkString,
                linkAddressRes, linkAddress,
                checkBoxStringRes, checkBoxString, isChecked,
                positiveButtonStringRes, positiveButtonString,
                negativeButtonStringRes, negativeButtonString,
                cancelable)

        // This key must match the one read in OptInBottomSheetFragment.setupDialog, or the
        // fragment throws when casting the missing value.
        bundle.putParcelable("KEY_OPT_IN_DATA_PARCELABLE", optInData)

        return bundle
    }
}
