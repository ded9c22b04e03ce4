/*
 * Composable body that Compose runs with a Composer and change flags. It draws NovaButton or
 * NovaOutlinedButton with the stored click handler, and a content lambda draws the stored label as
 * text. When nothing changed, the body and the lambdas skip to the end of their group.
 */
package com.meltarix.portal.helpandfeedback.ui.composable;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.meltarix.portal.android.designsystem.component.button.NovaButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Renders the help and feedback button: a filled button for the primary variant, an outlined one otherwise.
 */
public final class HelpAndFeedbackNovaButtonContent implements Function2 {
	public final boolean isPrimary;
	public final Function0 onClick;
	public final String label;

	public HelpAndFeedbackNovaButtonContent(boolean isPrimary, Function0 onClick, String label) {
		this.isPrimary = isPrimary;
		this.onClick = onClick;
		this.label = label;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer;
		Unit unit;
		int changed;
		composer = (Composer) composerArg;
		changed = ((Integer) changedArg).intValue();
		// When shouldExecute returns false, the else branch calls skipToGroupEnd, so the output
		// from the previous composition is kept.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (isPrimary) {
				// Each branch opens its own replace group with a distinct key. Switching between
				// primary and outlined therefore replaces the other button's slots instead of
				// reusing them.
				composer.startReplaceGroup(1290942641);
				// The content lambda is remembered under a fixed key, so a recomposition reuses
				// the lambda instance instead of creating a new one.
				NovaButtonKt.NovaButton(onClick, null, null, false, null, ComposableLambdaKt.rememberComposableLambda(1691748273, new Function3() {
					public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
						RowScope scope;
						Composer composer;
						Unit unit;
						int changed;
						scope = (RowScope) scopeArg;
						composer = (Composer) composerArg;
						changed = ((Integer) changedArg).intValue();
						// Calling getClass() throws a NullPointerException if the row scope is
						// null, before anything is drawn.
						scope.getClass();
						if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
							TextKt.Text_Nvy7gAk(label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
						} else {
							composer.skipToGroupEnd();
						}
						unit = Unit.INSTANCE;
						return unit;
					}

				}, composer), composer, 1572864, 62);
				composer.endReplaceGroup();
			} else {
				// Mirrors the primary branch; only the button function and the group and lambda
				// keys differ.
				composer.startReplaceGroup(1291024233);
				NovaButtonKt.NovaOutlinedButton(onClick, null, null, false, null, ComposableLambdaKt.rememberComposableLambda(-491255354, new Function3() {
					public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
						RowScope scope;
						Composer composer;
						Unit unit;
						int changed;
						scope = (RowScope) scopeArg;
						composer = (Composer) composerArg;
						changed = ((Integer) changedArg).intValue();
						scope.getClass();
						if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
							TextKt.Text_Nvy7gAk(label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
						} else {
							composer.skipToGroupEnd();
						}
						unit = Unit.INSTANCE;
						return unit;
					}

				}, composer), composer, 1572864, 62);
				composer.endReplaceGroup();
			}
		} else {
			composer.skipToGroupEnd();
		}
		unit = Unit.INSTANCE;
		return unit;
	}

}
