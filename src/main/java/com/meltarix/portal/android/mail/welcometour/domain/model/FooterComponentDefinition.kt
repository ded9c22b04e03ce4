/*
 * Describes a screen footer: either a tip with a title, a body and one button, or a default footer
 * that has no properties.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

sealed interface FooterComponentDefinition {
    data class TipFooter(
        val title: Text.Resource,
        val body: Text.Resource,
        val button: ButtonDefinition,
    ) : FooterComponentDefinition

    class DefaultFooter : FooterComponentDefinition {
        /**
         * Any two DefaultFooter instances are equal and share one constant hash, so all of them
         * count as the same value in comparisons and sets.
         */
        override fun equals(other: Any?): Boolean = this === other || other is DefaultFooter

        override fun hashCode(): Int = true.hashCode()

        override fun toString(): String = "DefaultFooter(legalText=null, showPageIndicator=true)"
    }
}
