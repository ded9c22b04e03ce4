/*
 * Recomposition callback that, given a Composer, calls HelpAndFeedbackNovaButton again. It passes
 * the label, enabled flag, variant and click handler that were captured at construction.
 */
package com.meltarix.portal.helpandfeedback.ui.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the help and feedback button when its scope recomposes.
 */
public final class HelpAndFeedbackNovaButtonUpdater implements Function2 {
	public final boolean isEnabled;
	public final boolean isPrimary;
	public final Function0 onClick;
	public final String label;

	/**
	 * The trailing changed argument is not stored.
	 */
	public HelpAndFeedbackNovaButtonUpdater(String label, boolean isEnabled, boolean isPrimary, Function0 onClick, int changed) {
		this.label = label;
		this.isEnabled = isEnabled;
		this.isPrimary = isPrimary;
		this.onClick = onClick;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer;
		int changed;
		Unit unit;
		composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The incoming flags are read and discarded. The flags passed on are derived from the
		// constant 1 by updateChangedFlags, whatever the caller supplied.
		changed = RecomposeScopeImplKt.updateChangedFlags(1);
		HelpAndFeedbackButtonComposableKt.HelpAndFeedbackNovaButton(label, isEnabled, isPrimary, onClick, composer, changed);
		unit = Unit.INSTANCE;
		return unit;
	}

}
