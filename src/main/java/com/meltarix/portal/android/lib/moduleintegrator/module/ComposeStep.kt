/*
 * Marks a login wizard step, adding no members to LoginWizardStep.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

interface ComposeStep : LoginWizardStep
