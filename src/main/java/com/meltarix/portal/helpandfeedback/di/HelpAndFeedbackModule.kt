/*
 * Declares an empty class with no members, state or behavior.
 */
package com.meltarix.portal.helpandfeedback.di

class HelpAndFeedbackModule
