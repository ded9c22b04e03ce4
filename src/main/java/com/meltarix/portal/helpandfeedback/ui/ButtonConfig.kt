/*
 * Holds a button's label and two style flags, with hashCode and toString overridden to list
 * isPrimaryAction before label.
 */
package com.meltarix.portal.helpandfeedback.ui

data class ButtonConfig(
    val label: String,
    val isPrimaryAction: Boolean,
    val applyPremiumLookAndFeel: Boolean,
) {
    /**
     * Folds fields as isPrimaryAction, label, applyPremiumLookAndFeel; equals still comes from the
     * data class.
     */
    override fun hashCode(): Int {
        var result = isPrimaryAction.hashCode()
        result = 31 * result + label.hashCode()
        return 31 * result + applyPremiumLookAndFeel.hashCode()
    }

    override fun toString(): String =
        "ButtonConfig(isPrimaryAction=$isPrimaryAction, label=$label, applyPremiumLookAndFeel=$applyPremiumLookAndFeel)"
}
